/*
 * Lets the user pay an open order with a method chosen from a list the server supplies. onCreate
 * reads the order data from the intent, fills the header and requests the payment types, which are
 * requested again on every resume. The pay button stamps the chosen type with the current time,
 * stores it in MyApplication for OrderPayResultActivity, and branches by its code. Balance payment
 * checks for a payment password, asks for it and posts the payment. WeChat payment hands signed
 * parameters to PayUtil. Alipay runs the SDK on a worker thread whose result returns through
 * handler.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.AlipayInfo;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.OrderPay;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.bean.PayPassWordIsSetBean;
import com.seldenia.jameic.bean.WXPayInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderPayBalanceTask;
import com.seldenia.jameic.http.task.OrderPayInfoTask;
import com.seldenia.jameic.http.task.PayPassWordIsSetTask;
import com.seldenia.jameic.http.task.WXPayInfoTask;
import com.seldenia.jameic.http.task.ZfbPayInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.PayUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.util.aliPay.AuthResult;
import com.seldenia.jameic.util.aliPay.PayResult;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.PayPasswordActivity;
import com.seldenia.jameic.view.adapter.OrderPayTypeAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.mine.activity.IntputPayPasWordDialog;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import java.util.Map;

public class OrderPayActivity extends BaseActivity {

    public static final int PAY_TYPE_BALANCE = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_TYPE_ZFB = 3;
    public static final int PAY_TYPE_HUABEI = 4;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    ListView mListview;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;
    @Bind(R.id.m_tv_money_des)
    TextView mTvMoneyDes;
    /**
     * Built on first use by showPasswordInput and reused afterwards; onDestroy dismisses and drops
     * it.
     */
    IntputPayPasWordDialog payPasswordDialog;
    /**
     * Created in initViews; its list comes from the order info response and its current selection
     * drives onViewClicked.
     */
    private OrderPayTypeAdapter payTypeAdapter;
    private String orderNo, title;
    private String totalMoney;
    /**
     * Sent unchanged, together with extraId and totalMoney, in the balance, WeChat and Alipay
     * requests.
     */
    private boolean isIntegral;
    private String extraId;
    /**
     * Built only on the first check that finds no payment password, then shown again on later
     * checks.
     */
    CommonAlertDialog passwordSetDialog;

    /**
     * An absent string extra becomes null, and a missing is_integral reads as false.
     */
    private void loadIntentExtras() {
        orderNo = getIntent().getStringExtra("order_no");
        title = getIntent().getStringExtra("title");
        isIntegral = getIntent().getBooleanExtra("is_integral", false);
        extraId = getIntent().getStringExtra("id");
        totalMoney = getIntent().getStringExtra("total_money");
    }

    private void fillPayTypes(OrderPay mOrderPay) {
        // Replaces the adapter's whole list each time order info arrives, which includes every
        // resume.
        payTypeAdapter.setList(mOrderPay.getPaymentList());
    }

    /**
     * Balance payment needs a payment password. The server is asked whether one exists: if it
     * does, the password entry opens; if not, a prompt offers to open PayPasswordActivity with
     * type 1. A failed check shows the server message.
     */
    private void checkPasswordSet(final String payTypeId) {
        PayPassWordIsSetTask task = new PayPassWordIsSetTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handlePwdSetBean(PayPassWordIsSetBean response) {
                if (response.isSetPayPsw) {
                    showPasswordInput(payTypeId);
                } else {
                    // The prompt and its two button listeners are built once; later checks reuse
                    // the same instance.
                    if (passwordSetDialog == null) {
                        passwordSetDialog = new CommonAlertDialog(OrderPayActivity.this);
                        passwordSetDialog.setMessage("您还未设置支付密码\n请立即设置");
                        passwordSetDialog.setPositiveButton(R.string.txt_set_paypwd_now, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", PayPasswordActivity.ACTIVITY_TYPE_SET);
                                // When the user comes back from setting the password, onResume
                                // reloads the order info; the password check runs again only on
                                // the next pay click.
                                ActivityUtil.next(OrderPayActivity.this, PayPasswordActivity.class, bundle, -1);
                                passwordSetDialog.dismiss();
                            }
                        });
                        passwordSetDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                passwordSetDialog.dismiss();
                            }
                        });
                        passwordSetDialog.setImg(R.drawable.icon_jg);
                    }
                    passwordSetDialog.show();
                }
            }

            @Override
            public void onSuccess(Object response) {
                handlePwdSetBean((PayPassWordIsSetBean) response);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                showToastMsg(msg);
            }
        });
        task.send();

    }

    private void payBalance(final String payTypeId, String payPsw) {
        // The password typed in the dialog travels in one request with the order number, chosen
        // pay type id, integral flag, id and total.
        OrderPayBalanceTask task = new OrderPayBalanceTask(this, orderNo, payTypeId, isIntegral, extraId, totalMoney, payPsw);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleBalancePaid(String response) {
                // On failure this is never reached, so the dialog stays open behind the toast and
                // the user can retry.
                if (payPasswordDialog != null) {
                    payPasswordDialog.dismiss();
                }
                // The result screen reads the pay type that onViewClicked stored, so that store
                // has to happen before this request is sent.
                ActivityUtil.next(OrderPayActivity.this, OrderPayResultActivity.class, true);

            }

            @Override
            public void onFailure(int resultCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object response) {
                handleBalancePaid((String) response);

            }
        });
        task.send();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The loading layout's reload button retries the same request that loadOrderInfo attaches
        // to this layout.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderInfo();
            }
        });

    }

    private void showPasswordInput(final String payTypeId) {

        // Each show resets the displayed price to totalMoney and clears earlier input.
        if (payPasswordDialog == null) {
            payPasswordDialog = new IntputPayPasWordDialog(OrderPayActivity.this);
            payPasswordDialog.setLiener(new IntputPayPasWordDialog.IntputLiener() {
                @Override
                public void onComfit(String password) {
                    payBalance(payTypeId, password);
                }
            });

        }
        payPasswordDialog.setprice(totalMoney);
        payPasswordDialog.clearText();
        payPasswordDialog.show();
    }

    private void initViews() {
        payTypeAdapter = new OrderPayTypeAdapter(this);
        mListview.setAdapter(payTypeAdapter);

        // Depends on loadIntentExtras having run first; a null title would show as the text null
        // after the prefix.
        mTvMoneyDes.setText("需" + title);
        // totalMoney is inserted exactly as passed in the intent, with no numeric parsing or
        // rounding.
        mTvMoney.setText(String.format(getResources().getString(R.string.txt_money), totalMoney));
    }

    private void loadOrderInfo() {
        OrderPayInfoTask task = new OrderPayInfoTask(this, orderNo);
        // This request drives the action bar's loading layout, and that layout's reload button
        // calls this method again.
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void handleOrderPay(OrderPay response) {
                fillPayTypes(response);
            }

            @Override
            public void onSuccess(Object response) {
                handleOrderPay((OrderPay) response);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
            }
        });
        task.send();
    }

    private void payWeChat() {
        WXPayInfoTask task = new WXPayInfoTask(this, orderNo, totalMoney, extraId, isIntegral);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleWxPayInfo(WXPayInfo info) {
                // The app id from the response is saved on MyApplication before PayUtil starts the
                // WeChat payment with the same signed fields.
                MyApplication.getInstance().setWXAppId(info.getAppid());
                // Unlike the balance and Alipay paths, nothing in this screen opens the result
                // screen after this call.
                PayUtil.payWeiXin(OrderPayActivity.this, info.getAppid(), info.getPartnerid(), info.getPrepayid(), info
                        .getNoncestr(), info.getSign(), info.getTimestamp());
            }

            @Override
            public void onSuccess(Object response) {
                handleWxPayInfo((WXPayInfo) response);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                showToastMsg(msg);
            }
        });
        task.send();
    }

    private void payAlipay() {
        ZfbPayInfoTask task = new ZfbPayInfoTask(this, orderNo, totalMoney, extraId, isIntegral);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleAlipayInfo(final AlipayInfo info) {

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                        // thread instead of the main thread.
                        PayTask alipay = new PayTask(OrderPayActivity.this);
                        Map<String, String> result = alipay.payV2(info.getResult(), true);

                        // The result map reaches the main thread as message 1, which handler turns
                        // into a PayResult.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }

            @Override
            public void onSuccess(Object response) {
                handleAlipayInfo((AlipayInfo) response);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                showToastMsg(msg);
            }
        });
        task.send();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen on the account tab and then this order's waiting-payment
        // detail. One bundle serves both launches, and order_no is added only after the first.
        Bundle bundle=new Bundle();;
        bundle.putInt("index_home",BottomBarFragmentType.INDEX_ACCOUNT);
        ActivityUtil.next(this,MainActivity.class,bundle, -1);
        bundle.putString("order_no",orderNo);
        ActivityUtil.next(this,OrderDetailWaitPayActivity.class,bundle,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // Extras are read before initActionBar and initViews because both show title and initViews
        // shows totalMoney. initViews must also precede loadOrderInfo, whose callback fills the
        // adapter it creates.
        loadIntentExtras();
        initActionBar();
        initViews();
        loadOrderInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped so neither outlives this activity's window.
        if (passwordSetDialog != null) {
            passwordSetDialog.dismiss();
            passwordSetDialog = null;
        }
        if (payPasswordDialog != null) {
            payPasswordDialog.dismiss();
            payPasswordDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the order info request is sent on the first start as
        // well as on each return to this screen.
        loadOrderInfo();
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * activity, the main thread, so handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status 9000 moves on to the result screen; every other status keeps
                        // the user here with a toast.
                        ActivityUtil.next(OrderPayActivity.this, OrderPayResultActivity.class, true);

                    } else {
                        // “6001”代表用户中途取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToastMsg("支付取消");
                        } else {
                            showToastMsg("支付失败");
                        }
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderPayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // Skips a click too close to the previous one, on top of the binder's debouncing listener.
        if (Util.isFastDoubleClick()) {
            return;
        }
        // A null selection means no method in the list has been picked yet.
        OrderPayType selected = payTypeAdapter.getSelectObj();
        if (selected == null) {
            showToastMsg("请选择支付方式");
        } else {
            // Time and type are stored before branching, so OrderPayResultActivity can show them
            // whichever method completes the payment.
            selected.setPayTime(DateUtil.getCurrentSdate());
            MyApplication.getInstance().setOrderPayType(selected);
            // Balance payment carries the method's id through the password check and the dialog
            // into the balance request; the other methods send only order data.
            if ("P000".equals(selected.getCode())) {//余额
                checkPasswordSet(selected.getId());
            } else if ("P001".equals(selected.getCode())) {
                payWeChat(); //微信支付
            } else if ("P002".equals(selected.getCode())) {
                payAlipay();//支付宝支付

            } else if ("P003".equals(selected.getCode())) {
            }
        }
    }
}
