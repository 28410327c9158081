/*
 * Shows one order's refund details and lets the user withdraw a pending refund request. onCreate
 * binds the views, reads the order number from the launching intent and starts an OrderDetailTask.
 * When it succeeds, the loaded OrderDetail is stored and showOrderDetail fills the labels. Amount
 * rows are shown or hidden, and then the refund status decides the wallet row and the cancel
 * button. The cancel button opens a reused confirm dialog. Confirming sends OrderRefundCancelTask,
 * which on success posts an "order_refresh" EventMessage and closes the screen. orderDetail stays
 * null until the first load succeeds.
 */
package com.seldenia.jameic.view.order;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderDetailTask;
import com.seldenia.jameic.http.task.OrderRefundCancelTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

public class OrderRefundDetailActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_refund_money)
    TextView mTvRefundMoney;
    @Bind(R.id.m_tv_refund_type)
    TextView mTvRefundType;
    @Bind(R.id.m_tv_refund_type_money)
    TextView mTvRefundTypeMoney;
    @Bind(R.id.m_lin_refund_type)
    LinearLayout mLinRefundType;
    @Bind(R.id.m_tv_refund_wallet)
    TextView mTvRefundWallet;
    @Bind(R.id.m_tv_refund_wallet_money)
    TextView mTvRefundWalletMoney;
    @Bind(R.id.m_lin_refund_wallet)
    LinearLayout mLinRefundWallet;
    @Bind(R.id.m_tv_refund_reason)
    TextView mTvRefundReason;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_goods_num)
    TextView mTvGoodsNum;
    @Bind(R.id.m_tv_goods_money)
    TextView mTvGoodsMoney;
    @Bind(R.id.m_iv_doctor_head)
    CircleImageView mIvDoctorHead;
    @Bind(R.id.m_tv_doctor_name)
    TextView mTvDoctorName;
    @Bind(R.id.m_tv_appointment_money)
    TextView mTvAppointmentMoney;
    @Bind(R.id.m_tv_insurance_money)
    TextView mTvInsuranceMoney;
    @Bind(R.id.m_tv_refund_no)
    TextView mTvRefundNo;
    @Bind(R.id.m_tv_refund_apply_time)
    TextView mTvRefundApplyTime;
    @Bind(R.id.m_tv_status)
    TextView mTvStatus;
    @Bind(R.id.m_btn_cancel_refund)
    Button mBtnCancelRefund;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.m_lin_insurance)
    LinearLayout mLinInsurance;
    @Bind(R.id.m_tv_doctor_service_money)
    TextView mTvDoctorServiceMoney;

    /**
     * Null until loadOrderDetail succeeds; showOrderDetail, the doctor click and the phone
     * callback all read it.
     */
    private OrderDetail orderDetail;
    /**
     * Taken from the "order_no" intent extra, and null when the extra is absent. Both the detail
     * and the cancel task are built with it.
     */
    private String orderNo;
    /**
     * Created on first use in showCancelConfirm and reused on later calls.
     */
    private CommonAlertDialog cancelDialog;

    /**
     * Must run before loadOrderDetail or cancelRefund, which pass orderNo to their tasks.
     */
    private void readOrderNoExtra() {
        orderNo = getIntent().getStringExtra("order_no");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("订单详情");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A reload tap on the loading layout simply repeats loadOrderDetail with the same orderNo.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderDetail();
            }
        });
    }

    private void loadOrderDetail() {
        OrderDetailTask task = new OrderDetailTask(this, orderNo);
        // The task uses the action bar's loading layout, so a failed load shows the reload control
        // wired in initActionBar.
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onOrderDetailLoaded(OrderDetail orderDetail) {
                OrderRefundDetailActivity.this.orderDetail = orderDetail;
                showOrderDetail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object result) {
                // onSuccess casts the task's result to OrderDetail and hands it to the helper
                // above, which stores it before rendering.
                onOrderDetailLoaded((OrderDetail) result);
            }
        });
        task.send();
    }

    private void showOrderDetail() {
        mTvRefundMoney.setText(Util.getMoneyBigAndSmall(orderDetail.getOrdersInfo().getRefundAmt()));
        // The row shows only for a non-empty amount that parses above zero. For example, "12.50"
        // shows the pay type and the amount, while "0" or "" hides the row. Double.valueOf runs
        // only when the string is not empty.
        if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getOtherRefundAmt()) && Double.valueOf(orderDetail.getOrdersInfo().getOtherRefundAmt()) > 0) {
            mTvRefundType.setText(orderDetail.getOrdersInfo().getPayType());
            mTvRefundTypeMoney.setText(Util.getMoneyBigAndSmall(orderDetail.getOrdersInfo().getOtherRefundAmt()));
            mLinRefundType.setVisibility(View.VISIBLE);
        } else {
            mLinRefundType.setVisibility(View.GONE);
        }
        // The wallet row follows the same test, for example "5" shows it and "0" hides it. The
        // status switch below may still change its visibility.
        if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getWalletRefundAmt()) && Double.valueOf(orderDetail.getOrdersInfo().getWalletRefundAmt()) > 0) {
            mLinRefundWallet.setVisibility(View.VISIBLE);
            mTvRefundWalletMoney.setText(Util.getMoneyBigAndSmall(orderDetail.getOrdersInfo().getWalletRefundAmt()));
        } else {
            mLinRefundWallet.setVisibility(View.GONE);
        }
        mTvRefundReason.setText(orderDetail.getOrdersInfo().getRemark());
        // Only the first goods entry of the first list is shown, so both lists must hold at least
        // one element.
        OrderGoods orderGoods = orderDetail.getList().get(0).getGoodsList().get(0);
        mTvHospitalAddress.setText(orderGoods.getHospitalAddress());
        ImageUtil.displayImage(orderGoods.getImgUrl(), mIvGoodsImg);
        mTvGoodsName.setText(orderGoods.getGoodsName());
        // The goods count is put into the txt_goods_num string resource with String.format.
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.txt_goods_num), orderGoods.getGoodsNum()));
        mTvGoodsMoney.setText(Util.formatMoney(orderGoods.getReservations(), 2));
        ImageUtil.displayImage(orderGoods.getDoctorHeadImg(), mIvDoctorHead);
        mTvDoctorName.setText(orderGoods.getDoctorName());
        mTvDoctorServiceMoney.setText(String.format(getResources().getString(R.string.txt_doctor_service_money2), orderGoods.getDoctorFare()));
        // The appointment and insurance amounts are set as the server's strings, without the money
        // formatting used above.
        mTvAppointmentMoney.setText(orderDetail.getOrdersInfo().getReservations());
        mTvInsuranceMoney.setText(orderDetail.getOrdersInfo().getPremium());
        mTvRefundNo.setText(orderDetail.getOrdersInfo().getOrdersNo());
        mTvRefundApplyTime.setText(orderDetail.getOrdersInfo().getDealTime());
        mTvStatus.setText(orderDetail.getOrdersInfo().getRefundDes());
        // This runs after the amount checks and overrides the wallet row. Status 0 or 2 hides it
        // even when the wallet amount is positive, while 1, 3 and any other value show it even
        // when the amount is zero. Only status 0 shows the cancel button.
        switch (Integer.valueOf(orderDetail.getOrdersInfo().getRefundStatus())) {
            case 1:
                mLinRefundWallet.setVisibility(View.VISIBLE);
                mBtnCancelRefund.setVisibility(View.GONE);
                break;
            case 0:
                mLinRefundWallet.setVisibility(View.GONE);
                mBtnCancelRefund.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLinRefundWallet.setVisibility(View.VISIBLE);
                mBtnCancelRefund.setVisibility(View.GONE);
                break;
            case 2:
                mLinRefundWallet.setVisibility(View.GONE);
                mBtnCancelRefund.setVisibility(View.GONE);
                break;
            default:
                mLinRefundWallet.setVisibility(View.VISIBLE);
                mBtnCancelRefund.setVisibility(View.GONE);
                break;
        }
    }

    private void showCancelConfirm() {
        // The dialog is built once. Title, message and both listeners are set again on every call,
        // so repeated taps reuse one instance.
        if (null == cancelDialog) {
            cancelDialog = new CommonAlertDialog(this);
        }
        cancelDialog.setTitle(R.string.hint);
        cancelDialog.setMessage("确定取消该申请?");
        cancelDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelRefund only starts the request, so the dialog is dismissed right away; the
                // result arrives later through the task callback.
                cancelRefund();
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    private void cancelRefund() {
        OrderRefundCancelTask task = new OrderRefundCancelTask(this, orderNo);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Success shows a toast and posts "order_refresh" on the default EventBus for any
            // subscriber, then finishes this screen.
            public void onCancelSuccess(String msg) {
                showToastMsg("取消成功!");
                EventBus.getDefault().post(new EventMessage("order_refresh"));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to String and passed on; the message itself is not shown,
                // since the toast text is fixed.
                onCancelSuccess((String) result);
            }
        });
        task.send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws if one is missing.
        setContentView(R.layout.activity_order_refund_deail);
        ButterKnife.bind(this);
        readOrderNoExtra();
        // initActionBar and the detail load come after bind and after reading orderNo, because
        // both use mActionBar and the task needs the order number.
        initActionBar();
        loadOrderDetail();
    }

    @OnClick({R.id.btn_customer_service, R.id.btn_to_phone, R.id.m_btn_cancel_refund, R.id.lin_doctor_container, R.id.lin_hospital_address_container})
    public void onViewClicked(View view) {
        // Util.isFastDoubleClick is a second guard on top of the binder's debouncing listener, so
        // a rejected click returns before anything is built.
        if (Util.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_doctor_container://医生详情
                // The doctor id of the first goods entry is passed under the "id" key to
                // DoctorMainActivity.
                bundle.putString("id", orderDetail.getList().get(0).getGoodsList().get(0).getDoctorId());
                ActivityUtil.next(this, DoctorMainActivity.class, bundle, -1);
                break;
            case R.id.btn_to_phone://打电话
                // requestPermission gets request code 1, the CALL_PHONE permission, an
                // "android:call_phone" key and two Runnables. The first dials and the second shows
                // a toast.
                requestPermission(1, new String[]{Manifest.permission.CALL_PHONE}, "android:call_phone", new Runnable() {
                    @Override
                    public void run() {
                        // The permission result may come before the detail has loaded, so dialing
                        // is skipped while orderDetail is still null.
                        if (orderDetail == null) {
                            return;
                        }
                        Util.callPhone(OrderRefundDetailActivity.this, orderDetail.getList().get(0).getGoodsList().get(0).getHospitalTelephone());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // The toast says the call permission was refused and asks the user to
                        // enable it in the app's permission settings.
                        showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
                    }
                });
                break;
            case R.id.m_btn_cancel_refund:
                showCancelConfirm();
                break;
            default:
                break;
        }
    }
}
