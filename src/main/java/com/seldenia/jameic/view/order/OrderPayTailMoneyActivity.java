/*
 * Shows the balance still owed on an order and lets the user settle it, optionally lowering it
 * with points or a coupon. onCreate binds views and fires two requests: one fetches the order's
 * amounts, which bindOrderConfirm writes into the labels, and one fetches the available coupons.
 * The chosen coupon id lives as the tag of mTvRedEnvelopes and the points choice as the checkbox
 * state. Each change of either reruns the amounts request, and submit reads both. Submit saves
 * directly when nothing remains to pay, and otherwise hands off to the payment screen.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderConfirm;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.bean.ReceiveRedEnvelopes;
import com.seldenia.jameic.bean.ReceiveRedEnvelopesGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CouponAvailableTask;
import com.seldenia.jameic.http.task.OrderPayTailTask;
import com.seldenia.jameic.http.task.OrderTailSaveTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.OrderPayTailAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 支付剩余金额，尾款Activity
 */
public class OrderPayTailMoneyActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_red_envelopes)
    TextView mTvRedEnvelopes;
    @Bind(R.id.m_lin_red_envelopes_container)
    LinearLayout mLinRedEnvelopesContainer;
    @Bind(R.id.m_tv_integral_des)
    TextView mTvIntegralDes;
    @Bind(R.id.m_cb_integral)
    CheckBox mCbIntegral;
    @Bind(R.id.m_lin_integral_container)
    LinearLayout mLinIntegralContainer;
    @Bind(R.id.m_tv_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.m_tv_tail_total_money)
    TextView mTvTtailTotalMoney;
    @Bind(R.id.m_tv_dk_money)
    TextView mTvDkMoney;
    @Bind(R.id.m_tv_red_envelopes_money)
    TextView mTvRedEnvelopesMoney;
    @Bind(R.id.m_tv_total_real_tail_money)// 实付尾款
    TextView mTvTotalRealTailMoney;
    @Bind(R.id.tv_instalment_amount)
    TextView tvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView tvInstalmentCount;
    @Bind(R.id.m_tv_pay_money)
    TextView mTvPayMoney;
    @Bind(R.id.m_lv_goods)
    MyListView mLvGoods;
    @Bind(R.id.m_tv_tail_money_txt)
    TextView mTvTailMoneyTxt;

    /**
     * Read from the "id" extra in onCreate and sent with every request; it stays null if the extra
     * is missing.
     */
    private String orderId;
    /**
     * Set only by bindOrderConfirm after a successful amounts request, so it stays null until
     * then, which the submit branch checks before using it.
     */
    private OrderConfirm orderConfirm;
    private OrderPayTailAdapter payTailAdapter;
    /**
     * Last coupon group received, handed as-is to the coupon screen; it is null while that request
     * has not succeeded.
     */
    private ReceiveRedEnvelopesGroup redEnvelopesGroup;

    private void readIntentOrderId() {
        orderId = getIntent().getStringExtra("id");
    }

    private void bindOrderConfirm(OrderConfirm orderConfirm) {
        this.orderConfirm = orderConfirm;
        payTailAdapter.setList(orderConfirm.getList());
        // Empty available-points values are replaced by "0" before formatting, unlike the total
        // points value, which is passed as returned.
        mTvIntegralDes.setText(String.format(getResources().getString(R.string.txt_order_confirm_integral_des), orderConfirm.getTotalIntegral(), TextUtils.isEmpty(orderConfirm.getAvaIntegral()) ? "0" : orderConfirm.getAvaIntegral(), TextUtils.isEmpty(orderConfirm.getAvaIntegralDe()) ? "0" : orderConfirm.getAvaIntegralDe()));
        mTvContactPhone.setText(orderConfirm.getPhone());
        mTvTtailTotalMoney.setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getTotalRetainage()));

        mTvDkMoney.setText(String.format(getResources().getString(R.string.txt_money), Util.formatNumber(TextUtils.isEmpty(orderConfirm.getIntegralDeduction()) ? "0" : orderConfirm.getIntegralDeduction(), 2)));
        mTvRedEnvelopesMoney.setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getRedDeduction()));

        // Both the amount-due label and the pay-button label show getTotal, the figure returned
        // for the current points and coupon choice, which is also what submit compares against
        // zero.
        mTvTotalRealTailMoney.setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getTotal()));
        mTvPayMoney.setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getTotal()));

        mTvTailMoneyTxt.setText(String.format(getResources().getString(R.string.txt_tail_and_service_money), orderConfirm.getTotalDoctorFare()));

        // The points row is hidden when the order disables points, but the checkbox keeps its
        // state, so a box checked earlier is still sent with later requests.
        if (orderConfirm.isDisableIntegral()) {
            mLinIntegralContainer.setVisibility(View.GONE);
        } else {
            mLinIntegralContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("支付尾款");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry from the loading layout repeats both start-up requests, since either may be the
        // one that failed.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                loadOrderConfirm();
                loadCouponGroup();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled: obj must be an OrderGoods, and its doctor id opens that
            // doctor's page; other codes are ignored.
            switch (msg.what) {
                case 0:
                    OrderGoods orderGoods = (OrderGoods) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderGoods.getDoctorId());
                    ActivityUtil.next(OrderPayTailMoneyActivity.this, DoctorMainActivity.class, bundle, -1);
                    break;

                default:
                    break;
            }
        }
    };

    private void initGoodsList() {
        // The adapter is created before any data loads and is filled later by bindOrderConfirm; it
        // is also handed messageHandler.
        payTailAdapter = new OrderPayTailAdapter(this, messageHandler);
        mLvGoods.setAdapter(payTailAdapter);
        // Each toggle, on or off, refetches the amounts with the new checked state; nothing is
        // recomputed locally.
        mCbIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                loadOrderConfirm();
            }
        });
    }

    private void loadOrderConfirm() {
        // A null tag means no coupon is chosen, and null is then passed as the coupon id.
        String couponId = mTvRedEnvelopes.getTag() == null ? null : mTvRedEnvelopes.getTag().toString();
        OrderPayTailTask orderPayTailTask = new OrderPayTailTask(this, orderId, mCbIntegral.isChecked(), couponId);
        orderPayTailTask.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        orderPayTailTask.setCallBack(false, new AbstractHttpResponseHandler() {
            private void handleConfirm(OrderConfirm orderConfirm) {
                bindOrderConfirm(orderConfirm);
            }

            @Override
            public void onSuccess(Object t) {
                handleConfirm((OrderConfirm) t);
            }

            // A failed amounts request leaves the shown values and orderConfirm as they were.
            @Override
            public void onFailure(int statusCode, String responseString) {
            }
        });
        orderPayTailTask.send();
    }

    private void loadCouponGroup() {
        CouponAvailableTask envelopesTask = new CouponAvailableTask(this, orderId);
        envelopesTask.setCallBack(false, new AbstractHttpResponseHandler() {
            private void handleGroup(ReceiveRedEnvelopesGroup group) {
                redEnvelopesGroup = group;
                // Only the count is shown here; the group itself is kept for the coupon screen.
                mTvRedEnvelopes.setText(String.format(OrderPayTailMoneyActivity.this.getResources().getString(R.string.txt_available_red_envelopes_count), group.getNum()));
            }

            @Override
            public void onSuccess(Object t) {
                handleGroup((ReceiveRedEnvelopesGroup) t);
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                OrderPayTailMoneyActivity.this.showToastMsg(responseString);
            }
        });
        envelopesTask.send();
    }

    private void submitTailPayment() {
        String couponId = mTvRedEnvelopes.getTag() == null ? null : mTvRedEnvelopes.getTag().toString();
        // Sends the total last shown together with the current points and coupon choice.
        OrderTailSaveTask orderTailSaveTask = new OrderTailSaveTask(this, orderId, orderConfirm.getTotal(), mCbIntegral.isChecked(), couponId);
        orderTailSaveTask.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object t) {
                OrderResult orderResult = (OrderResult) t;
                // On success a payment record is built locally with the current time and a fixed
                // method name, stored on the application object, and then the result screen is
                // opened.
                OrderPayType payType = new OrderPayType();
                payType.setPayTime(DateUtil.getCurrentSdate());
                payType.setName("钱包支付");
                MyApplication.getInstance().setOrderPayType(payType);
                ActivityUtil.next(OrderPayTailMoneyActivity.this, OrderPayResultActivity.class, true);
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                OrderPayTailMoneyActivity.this.showToastMsg(responseString);
            }
        });
        orderTailSaveTask.send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used when opening OrderCouponActivity from the coupon
        // row.
        switch (requestCode) {
            case 1: // 红包选择返回
                // A cancelled or empty return keeps the earlier coupon. A returned coupon replaces
                // the tag with its id, shows its rule amount and amount, and triggers a fresh
                // amounts request so the totals reflect it.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ReceiveRedEnvelopes redEnvelopes = (ReceiveRedEnvelopes) data.getSerializableExtra("object");
                    mTvRedEnvelopes.setTag(redEnvelopes.getId());
                    mTvRedEnvelopes.setText(String.format(getResources().getString(R.string.txt_cuopon_content), String.valueOf(redEnvelopes.getRuleAmount()), String.valueOf(redEnvelopes.getAmount())));
                    loadOrderConfirm();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_tail_money);
        ButterKnife.bind(this);
        readIntentOrderId();
        initActionBar();
        // initGoodsList must precede loadOrderConfirm because bindOrderConfirm uses the adapter it
        // creates.
        initGoodsList();
        loadOrderConfirm();
        loadCouponGroup();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.m_lin_red_envelopes_container, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Taps that Util.isFastDoubleClick rejects are dropped before either branch runs.
        if (Util.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.m_lin_red_envelopes_container: // 跳到可用红包列表界面
                // The current coupon id, if any, is passed along with the group, which may still
                // be null.
                if (mTvRedEnvelopes.getTag() != null) {
                    bundle.putString("id", mTvRedEnvelopes.getTag().toString());
                }
                bundle.putSerializable("object", redEnvelopesGroup);
                ActivityUtil.next(this, OrderCouponActivity.class, bundle, 1);
                break;
            case R.id.tv_submit:// 提交订单
                if (orderConfirm == null) {
                    return;
                }
                // An empty or non-positive total means nothing is left to pay, so the balance is
                // saved directly. For example, a total of "0" goes to submitTailPayment, while
                // "120.50" falls through to the payment screen with total_money "120.50".
                if (TextUtils.isEmpty(orderConfirm.getTotal()) || Double.valueOf(orderConfirm.getTotal()) <= 0) {
                    submitTailPayment();
                    return;
                }
                bundle.putString("order_no", orderConfirm.getOrdersNo());//订单号
                bundle.putString("title", "支付尾款");
                if (mTvRedEnvelopes.getTag() != null) {
                    bundle.putString("id", mTvRedEnvelopes.getTag().toString());
                }
                // The payment screen gets the order number, coupon id, points flag and total, the
                // same inputs submitTailPayment sends when nothing is owed.
                bundle.putBoolean("is_integral", mCbIntegral.isChecked());
                bundle.putString("total_money", orderConfirm.getTotal());
                ActivityUtil.next(OrderPayTailMoneyActivity.this, OrderPayActivity.class, bundle, -1);// 跳到支付订单界面
                break;
        }

    }

}
