/*
 * Shows one order's detail screen. onCreate binds views, reads the Order passed in the intent,
 * sets up the action bar and requests the full OrderDetail with OrderDetailTask, using that
 * order's number. On success showOrderDetail fills the hospital, goods and doctor rows, then calls
 * updateStatusViews, which switches on the numeric order status to pick which money, time and
 * button containers are visible and what status text shows. The loaded detail is kept in a field
 * that the refund button and onViewClicked read, so those actions expect a load to have finished.
 * An "order_refresh" EventBus message or the loading layout's reload click repeats the request.
 */
package com.seldenia.jameic.view.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderDetailTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.hospital.HospitalMapActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/**
 * BaseActivity supplies requestPermission and showToastMsg, which onViewClicked uses.
 */
public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_case_time)
    TextView mTvCaseTime;
    @Bind(R.id.lin_case_time_container)
    LinearLayout linCaseTimeContainer;
    @Bind(R.id.m_tv_self_tag)
    TextView mTvSelfTag;
    @Bind(R.id.m_tv_hospital_name)
    TextView mTvHospitalName;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.lin_hospital_address_container)
    LinearLayout linHospitalAddressContainer;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_goods_num)
    TextView mTvGoodsNum;
    @Bind(R.id.m_tv_appointment_money)
    TextView mTvAppointmentMoney;
    @Bind(R.id.m_iv_doctor_head)
    CircleImageView mIvDoctorHead;
    @Bind(R.id.m_tv_doctor_name)
    TextView mTvDoctorName;
    @Bind(R.id.m_tv_appointment_money_detail)
    TextView mTvAppointmentMoneyDetail;
    @Bind(R.id.m_tv_insurance_money)
    TextView mTvInsuranceMoney;
    /**
     * Each lin_ money container wraps a label and a value. updateStatusViews toggles the container
     * and writes the value into the paired text view.
     */
    @Bind(R.id.lin_insurance_money)
    LinearLayout linInsuranceMoney;
    @Bind(R.id.m_tv_tail_money)
    TextView mTvTailMoney;
    @Bind(R.id.lin_tail_money)
    LinearLayout linTailMoney;
    @Bind(R.id.m_tv_integral_money)
    TextView mTvIntegralMoney;
    @Bind(R.id.lin_integral_money)
    LinearLayout linIntegralMoney;
    @Bind(R.id.m_tv_red_envelopes_money)
    TextView mTvRedEnvelopesMoney;
    @Bind(R.id.lin_red_envelopes_money)
    LinearLayout linRedEnvelopesMoney;
    @Bind(R.id.lin_money_detail_container)
    LinearLayout linMoneyDetailContainer;
    @Bind(R.id.m_tv_total_money)
    TextView mTvTotalMoney;
    /**
     * Statuses 2 and 3 use this view. Status 4 uses mTvNeedPayTailMoney1 inside the already-paid
     * detail instead.
     */
    @Bind(R.id.m_tv_need_pay_tail_money)
    TextView mTvNeedPayTailMoney;
    @Bind(R.id.lin_need_pay_container)
    LinearLayout linNeedPayContainer;
    @Bind(R.id.m_tv_already_pay_money)
    TextView mTvAlreadyPayMoney;
    @Bind(R.id.lin_already_pay_container)
    LinearLayout linAlreadyPayContainer;
    @Bind(R.id.m_tv_insurance_person)
    TextView mTvInsurancePerson;
    @Bind(R.id.lin_insurance_container)
    LinearLayout linInsuranceContainer;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.m_tv_pay_appointment_time)
    TextView mTvPayAppointmentTime;
    @Bind(R.id.m_tv_pay_tail_time)
    TextView mTvPayTailTime;
    @Bind(R.id.lin_tail_time_container)
    LinearLayout linTailTimeContainer;
    @Bind(R.id.m_tv_order_phone)
    TextView mTvOrderPhone;
    @Bind(R.id.tv_instalment_amount)
    TextView tvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView tvInstalmentCount;
    @Bind(R.id.m_tv_tip)
    TextView mTvTip;
    @Bind(R.id.lin_wait_appointment_container)
    LinearLayout linWaitAppointmentContainer;
    @Bind(R.id.lin_btn_container)
    LinearLayout linBtnContainer;
    @Bind(R.id.lin_doctor_container)
    LinearLayout linDoctorContainer;
    @Bind(R.id.m_tv_already_pay_appointment_money)
    TextView mTvAlreadyPayAppointmentMoney;
    @Bind(R.id.m_tv_already_pay_insurance_money)
    TextView mTvAlreadyPayInsuranceMoney;
    @Bind(R.id.m_tv_already_pay_service_money)
    TextView mTvAlreadyPayServiceMoney;
    @Bind(R.id.lin_already_insurance_container)
    LinearLayout linAlreadyInsuranceContainer;
    @Bind(R.id.m_tv_need_pay_tail_money1)
    TextView mTvNeedPayTailMoney1;
    @Bind(R.id.lin_already_pay_detail_container)
    LinearLayout linAlreadyPayDetailContainer;
    @Bind(R.id.m_tv_status)
    TextView mTvStatus;
    @Bind(R.id.btn_to_pay_tail_money)
    Button btnToPayTailMoney;
    @Bind(R.id.btn_delete_order)
    Button btnDeleteOrder;
    @Bind(R.id.btn_to_evaluated)
    Button btnToEvaluated;
    @Bind(R.id.btn_to_diary)
    Button btnToDiary;
    @Bind(R.id.lin_click_consumption)
    LinearLayout linClickConsumption;
    @Bind(R.id.m_tv_service_money_detail)
    TextView mTvServiceMoneyDetail;
    @Bind(R.id.m_tv_tail_money_txt)
    TextView mTvTailMoneyTxt;
    @Bind(R.id.lin_case_container)
    LinearLayout linCaseContainer;
    @Bind(R.id.m_tv_doctor_service_money)
    TextView mTvDoctorServiceMoney;

    /**
     * The summary order passed in the intent under "object". Only its order number is read, to
     * request the detail and to open the QR code screen.
     */
    private Order order;
    /**
     * Holds the latest detail from the server and is replaced on each successful load. The refund
     * button and most onViewClicked cases read it, all except consumption, diary and customer
     * service.
     */
    private OrderDetail orderDetail;

    /**
     * Casts the "object" extra to Order when present. When it is absent, order keeps its current
     * value, which is null on first creation, and loadOrderDetail reads order's number
     * unconditionally, so passing the extra is a precondition of opening this screen.
     */
    private void loadOrderFromIntent() {
        if (getIntent().getSerializableExtra("object") != null) {
            order = (Order) getIntent().getSerializableExtra("object");
        }
    }

    /**
     * The field is assigned first so that updateStatusViews, the refund listener and onViewClicked
     * all see this detail. Only the first hospital entry and its first goods entry are used. Both
     * lists must be non-empty, or get(0) throws IndexOutOfBoundsException.
     */
    private void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;

        OrderHospital list = orderDetail.getList().get(0);
        if (list.isSelf()) {
            mTvSelfTag.setVisibility(View.VISIBLE);
        } else {
            mTvSelfTag.setVisibility(View.GONE);
        }

        // The hospital name comes from the hospital entry, while the address below comes from the
        // goods entry.
        mTvHospitalName.setText(list.getHospitalName());

        OrderGoods orderGoods = list.getGoodsList().get(0);

        mTvHospitalAddress.setText(orderGoods.getHospitalAddress());

        // The goods image is displayed without a placeholder, while the doctor head falls back to
        // icon_head_doctor.
        ImageUtil.displayImage(orderGoods.getImgUrl(), mIvGoodsImg);
        mTvGoodsName.setText(orderGoods.getGoodsName());
        // txt_goods_num is a format string that takes the goods count as its argument.
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.txt_goods_num), orderGoods.getGoodsNum()));
        mTvAppointmentMoney.setText(orderGoods.getReservations());

        ImageUtil.displayImage(orderGoods.getDoctorHeadImg(), mIvDoctorHead, R.drawable.icon_head_doctor);
        mTvDoctorName.setText(orderGoods.getDoctorName());

        // The goods entry's doctor fee goes here. mTvTailMoneyTxt below uses the order info's
        // doctor fee instead.
        mTvDoctorServiceMoney.setText(String.format(getResources().getString(R.string.txt_doctor_service_money2), orderGoods.getDoctorFare()));

        // Must run after this.orderDetail is assigned, because updateStatusViews reads the order
        // info from the field rather than from a parameter.
        updateStatusViews(orderGoods);

        // The refund button is installed only when the loaded detail allows a refund. A later
        // reload that disallows it does not remove the button.
        if(orderDetail.getOrdersInfo().isShowRefund()){
            mActionBar.setRightTxtBtn(R.string.btn_apply_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the current field again at click time rather than the detail captured
                    // at install time. After a reload that disallows refunds, the click then does
                    // nothing.
                    if (!OrderDetailActivity.this.orderDetail.getOrdersInfo().isShowRefund()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole detail is passed to OrderRefundApplyActivity under "object".
                    bundle.putSerializable("object", OrderDetailActivity.this.orderDetail);
                    ActivityUtil.next(OrderDetailActivity.this, OrderRefundApplyActivity.class, bundle, -1);
                }
            });
        }

        mTvTailMoneyTxt.setText(String.format(getResources().getString(R.string.txt_tail_and_service_money), orderDetail.getOrdersInfo().getDoctorFare()));
    }

    /**
     * Parses the order info's status string as an integer and chooses views by it. A non-numeric
     * status throws NumberFormatException. Any status other than 2, 3, 4 or 5 matches no case, so
     * every container keeps the visibility it had from the layout or from an earlier load.
     */
    private void updateStatusViews(OrderGoods orderGoods) {
        switch (Integer.valueOf(orderDetail.getOrdersInfo().getStatus())) {
            // Status 2 shows the unpaid breakdown with the need-pay total and the waiting tip,
            // with no action buttons. It hides the case time, the tail time and both paid
            // containers.
            case 2:
                linCaseTimeContainer.setVisibility(View.GONE); //病历时间

                linAlreadyPayDetailContainer.setVisibility(View.GONE); //已付款明细容器
                linMoneyDetailContainer.setVisibility(View.VISIBLE); //待付款明细容器

                mTvAppointmentMoneyDetail.setText(orderDetail.getOrdersInfo().getReservations()); //订金
                mTvServiceMoneyDetail.setText(String.format(getResources().getString(R.string.txt_money), orderDetail.getOrdersInfo().getDoctorFare())); //医生服务费
                // In statuses 2 and 3 the insurance row appears whenever an insurance object
                // exists, even with an empty name. Statuses 4 and 5 also require a non-empty name.
                if (orderGoods.getInsurances() != null) {
                    linInsuranceContainer.setVisibility(View.VISIBLE);
                    mTvInsurancePerson.setText(String.format(getResources().getString(R.string.txt_insurance_person), orderGoods.getInsurances().getName()));//投保人
                } else {
                    linInsuranceContainer.setVisibility(View.GONE);
                }
                mTvInsuranceMoney.setText(orderDetail.getOrdersInfo().getPremium()); //保险

                // Statuses 2 and 3 have no tail, points or red envelope amounts yet, so those rows
                // are hidden.
                linTailMoney.setVisibility(View.GONE);
                linIntegralMoney.setVisibility(View.GONE);
                linRedEnvelopesMoney.setVisibility(View.GONE);

                linNeedPayContainer.setVisibility(View.VISIBLE);

                // payMoney is declared in case 2 but reused by case 3. That works because switch
                // cases share one scope and case 3 assigns it before reading it, so removing case
                // 2 means moving the declaration. Null or empty strings count as zero:
                // reservations "100" with premium "" gives 100.0, and "100" with "20.5" gives
                // 120.5, passed on as "120.5".
                Double payMoney = 0d;
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getReservations())) {
                    payMoney += Double.valueOf(orderDetail.getOrdersInfo().getReservations());
                }
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getPremium())) {
                    payMoney += Double.valueOf(orderDetail.getOrdersInfo().getPremium());
                }
                mTvTotalMoney.setText(Util.getMoneyBigAndSmall(String.valueOf(payMoney)));

                // The need-pay value is the order's total string as received. It is not derived
                // from payMoney.
                mTvNeedPayTailMoney.setText(orderDetail.getOrdersInfo().getTotal());

                linAlreadyPayContainer.setVisibility(View.GONE); //已付款容器

                mTvOrderNo.setText(orderDetail.getOrdersInfo().getOrdersNo());
                mTvOrderTime.setText(orderDetail.getOrdersInfo().getDealTime());
                mTvPayAppointmentTime.setText(orderDetail.getOrdersInfo().getPay_reservations_time());
                mTvOrderPhone.setText(orderDetail.getOrdersInfo().getPhone());

                linTailTimeContainer.setVisibility(View.GONE);

                linWaitAppointmentContainer.setVisibility(View.VISIBLE);

                // The tip's format argument is an empty string.
                mTvTip.setText(String.format(getResources().getString(R.string.txt_order_appointment_tip), ""));

                // Hiding the whole button container covers every button, so status 2 leaves the
                // individual buttons' visibility unchanged.
                linBtnContainer.setVisibility(View.GONE);
                linCaseContainer.setVisibility(View.GONE);
                break;
            // Status 3 is like status 2 but also shows the case time. It replaces the waiting tip
            // with the button row, and in that row only the consumption entry leading to the QR
            // code screen is visible; the status text asks the user to show the QR code in the
            // store.
            case 3:
                linCaseTimeContainer.setVisibility(View.VISIBLE); //病历时间
                mTvCaseTime.setText(orderDetail.getOrdersInfo().getOperation_time());

                linAlreadyPayDetailContainer.setVisibility(View.GONE); //已付款明细容器
                linMoneyDetailContainer.setVisibility(View.VISIBLE); //待付款明细容器

                mTvAppointmentMoneyDetail.setText(orderDetail.getOrdersInfo().getReservations()); //订金
                mTvServiceMoneyDetail.setText(String.format(getResources().getString(R.string.txt_money), orderDetail.getOrdersInfo().getDoctorFare())); //医生服务费
                if (orderGoods.getInsurances() != null) {
                    linInsuranceContainer.setVisibility(View.VISIBLE);
                    mTvInsurancePerson.setText(String.format(getResources().getString(R.string.txt_insurance_person), orderGoods.getInsurances().getName()));//投保人
                } else {
                    linInsuranceContainer.setVisibility(View.GONE);
                }
                mTvInsuranceMoney.setText(orderDetail.getOrdersInfo().getPremium()); //保险

                linTailMoney.setVisibility(View.GONE);
                linIntegralMoney.setVisibility(View.GONE);
                linRedEnvelopesMoney.setVisibility(View.GONE);

                linNeedPayContainer.setVisibility(View.VISIBLE);

                payMoney = 0d;
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getReservations())) {
                    payMoney += Double.valueOf(orderDetail.getOrdersInfo().getReservations());
                }
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getPremium())) {
                    payMoney += Double.valueOf(orderDetail.getOrdersInfo().getPremium());
                }
                mTvTotalMoney.setText(Util.getMoneyBigAndSmall(String.valueOf(payMoney)));

                mTvNeedPayTailMoney.setText(orderDetail.getOrdersInfo().getTotal());

                linAlreadyPayContainer.setVisibility(View.GONE); //已付款容器

                mTvOrderNo.setText(orderDetail.getOrdersInfo().getOrdersNo());
                mTvOrderTime.setText(orderDetail.getOrdersInfo().getDealTime());
                mTvPayAppointmentTime.setText(orderDetail.getOrdersInfo().getPay_reservations_time());
                mTvOrderPhone.setText(orderDetail.getOrdersInfo().getPhone());

                linTailTimeContainer.setVisibility(View.GONE);

                linWaitAppointmentContainer.setVisibility(View.GONE);

                linBtnContainer.setVisibility(View.VISIBLE);
                btnToPayTailMoney.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnToEvaluated.setVisibility(View.GONE);
                btnToDiary.setVisibility(View.GONE);
                linCaseContainer.setVisibility(View.GONE);
                // The consumption entry is the only visible control in the button row in this
                // status.
                linClickConsumption.setVisibility(View.VISIBLE);

                mTvStatus.setText("请到店出示右侧二维码消费");

                break;
            // Status 4 replaces the unpaid breakdown with the already-paid detail and the
            // formatted tail amount. It shows only the pay-tail button, with a status text asking
            // the user to pay the balance now that the doctor has confirmed the order.
            case 4:
                linCaseTimeContainer.setVisibility(View.VISIBLE); //病历时间
                mTvCaseTime.setText(orderDetail.getOrdersInfo().getOperation_time());

                linAlreadyPayDetailContainer.setVisibility(View.VISIBLE); //已付款明细容器

                mTvAlreadyPayAppointmentMoney.setText(orderDetail.getOrdersInfo().getReservations()); //订金
                mTvAlreadyPayInsuranceMoney.setText(orderDetail.getOrdersInfo().getPremium()); //保险
                mTvAlreadyPayServiceMoney.setText(String.format(getResources().getString(R.string.txt_money), orderDetail.getOrdersInfo().getDoctorFare())); //医生服务费
                // The paid insurance row needs a premium above zero, so "0" or "" hides it. This
                // branch also makes linInsuranceContainer visible, but the if/else below always
                // sets that container again, so the insured-person row depends only on the
                // insurance name.
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getPremium()) && Double.valueOf(orderDetail.getOrdersInfo().getPremium()) > 0) {
                    linAlreadyInsuranceContainer.setVisibility(View.VISIBLE);
                    linInsuranceContainer.setVisibility(View.VISIBLE);
                } else {
                    linAlreadyInsuranceContainer.setVisibility(View.GONE);
                }


                if (orderGoods.getInsurances() != null && !TextUtils.isEmpty(orderGoods.getInsurances().getName())) {
                    mTvInsurancePerson.setText(String.format(getResources().getString(R.string.txt_insurance_person), orderGoods.getInsurances().getName()));//投保人
                    linInsuranceContainer.setVisibility(View.VISIBLE);
                } else {
                    linInsuranceContainer.setVisibility(View.GONE);
                }

                // Only status 4 formats the total through Util.getMoneyBigAndSmall into the tail
                // view of the paid detail.
                mTvNeedPayTailMoney1.setText(Util.getMoneyBigAndSmall(orderDetail.getOrdersInfo().getTotal())); //尾款

                // Both unpaid containers are hidden here, so only the paid detail carries money in
                // this status.
                linMoneyDetailContainer.setVisibility(View.GONE);
                linNeedPayContainer.setVisibility(View.GONE);

                linAlreadyPayContainer.setVisibility(View.GONE); //已付款容器

                mTvOrderNo.setText(orderDetail.getOrdersInfo().getOrdersNo());
                mTvOrderTime.setText(orderDetail.getOrdersInfo().getDealTime());
                mTvPayAppointmentTime.setText(orderDetail.getOrdersInfo().getPay_reservations_time());
                mTvOrderPhone.setText(orderDetail.getOrdersInfo().getPhone());

                linTailTimeContainer.setVisibility(View.GONE);
                linTailMoney.setVisibility(View.GONE);
                linCaseContainer.setVisibility(View.GONE);
                linWaitAppointmentContainer.setVisibility(View.GONE);

                linBtnContainer.setVisibility(View.VISIBLE);
                btnToPayTailMoney.setVisibility(View.VISIBLE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnToEvaluated.setVisibility(View.GONE);
                btnToDiary.setVisibility(View.GONE);
                linClickConsumption.setVisibility(View.GONE);

                mTvStatus.setText("医生已确认订单，请支付尾款");
                break;
            // Status 5 shows the full breakdown, including the tail money, optional points and red
            // envelope deductions, the paid total and the tail payment time. Which buttons show
            // depends on the evaluate and diary flags.
            case 5:

                linCaseTimeContainer.setVisibility(View.GONE); //病历时间

                linAlreadyPayDetailContainer.setVisibility(View.GONE); //已付款明细容器
                linMoneyDetailContainer.setVisibility(View.VISIBLE); //待付款明细容器

                mTvAppointmentMoneyDetail.setText(orderDetail.getOrdersInfo().getReservations()); //订金
                mTvServiceMoneyDetail.setText(String.format(getResources().getString(R.string.txt_money), orderDetail.getOrdersInfo().getDoctorFare())); //医生服务费
                if (orderGoods.getInsurances() != null && !TextUtils.isEmpty(orderGoods.getInsurances().getName())) {
                    mTvInsurancePerson.setText(String.format(getResources().getString(R.string.txt_insurance_person), orderGoods.getInsurances().getName()));//投保人
                    linInsuranceContainer.setVisibility(View.VISIBLE);
                } else {
                    linInsuranceContainer.setVisibility(View.GONE);
                }
                mTvInsuranceMoney.setText(orderDetail.getOrdersInfo().getPremium()); //保险

                linTailMoney.setVisibility(View.VISIBLE);
                mTvTailMoney.setText(orderDetail.getOrdersInfo().getRetainage()); //尾款

                // Each deduction row appears only for a non-empty string. The text is written
                // either way, so a hidden row still holds its value.
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getIntegralDeduction())) {
                    linIntegralMoney.setVisibility(View.VISIBLE);
                } else {
                    linIntegralMoney.setVisibility(View.GONE);
                }
                mTvIntegralMoney.setText(orderDetail.getOrdersInfo().getIntegralDeduction());
                if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getRedDeduction())) {
                    linRedEnvelopesMoney.setVisibility(View.VISIBLE);
                } else {
                    linRedEnvelopesMoney.setVisibility(View.GONE);
                }
                mTvRedEnvelopesMoney.setText(orderDetail.getOrdersInfo().getRedDeduction());

                linNeedPayContainer.setVisibility(View.GONE);

                linAlreadyPayContainer.setVisibility(View.VISIBLE); //已付款容器
                // The paid total is formatted through Util.getMoneyBigAndSmall, as the status 4
                // tail is.
                mTvAlreadyPayMoney.setText(Util.getMoneyBigAndSmall(orderDetail.getOrdersInfo().getPayTotal()));

                mTvOrderNo.setText(orderDetail.getOrdersInfo().getOrdersNo());
                mTvOrderTime.setText(orderDetail.getOrdersInfo().getDealTime());
                mTvPayAppointmentTime.setText(orderDetail.getOrdersInfo().getPay_reservations_time());
                mTvOrderPhone.setText(orderDetail.getOrdersInfo().getPhone());

                linTailTimeContainer.setVisibility(View.VISIBLE);
                mTvPayTailTime.setText(orderDetail.getOrdersInfo().getPay_retainage_time());
                linWaitAppointmentContainer.setVisibility(View.GONE);

                linBtnContainer.setVisibility(View.VISIBLE);
                btnToPayTailMoney.setVisibility(View.GONE);
                linClickConsumption.setVisibility(View.GONE);

                // The status text is set in up to three steps: the completed text, then the
                // evaluated text if isEvaluate, then the diary text if isDiary. With both flags
                // true the diary message is the one that stays.
                mTvStatus.setText("订单已完成");

                // The case row is shown only when the order info reports a case. Every other
                // status hides it.
                linCaseContainer.setVisibility(orderDetail.getOrdersInfo().isCase() ? View.VISIBLE : View.GONE);

                // btnDeleteOrder is hidden on both branches, so only the evaluate button depends
                // on the flag.
                if (orderDetail.getOrdersInfo().isEvaluate()) {
                    btnToEvaluated.setVisibility(View.GONE);
                    btnDeleteOrder.setVisibility(View.GONE);
                    mTvStatus.setText("订单已完成，已评价");
                } else {
                    btnToEvaluated.setVisibility(View.VISIBLE);
                    btnDeleteOrder.setVisibility(View.GONE);
                }

                if (orderDetail.getOrdersInfo().isDiary()) {
                    btnToDiary.setVisibility(View.GONE);
                    mTvStatus.setText("订单已完成，已写日记");
                } else {
                    btnToDiary.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Sets the fixed title and the back button, which finishes the activity.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("订单详情");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The loading layout's reload click repeats loadOrderDetail with the same intent order.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderDetail();
            }
        });
    }

    /**
     * Builds a new OrderDetailTask for the intent order's number and attaches the action bar's
     * loading layout. On success the data is cast and handed to showOrderDetail. On failure the
     * callback does nothing, so the views keep whatever they showed before.
     */
    private void loadOrderDetail() {
        OrderDetailTask task = new OrderDetailTask(this, order.getOrdersNo());
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(Object data) {
                // Any data object that is not an OrderDetail would throw ClassCastException here.
                final OrderDetail orderDetail = (OrderDetail) data;
                showOrderDetail(orderDetail);
            }
        });
        // Each call creates and sends its own task, both for reloads and for refresh events.
        task.send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. setContentView comes before ButterKnife.bind so the required
        // views exist, initActionBar needs the bound mActionBar, and loadOrderFromIntent must run
        // before loadOrderDetail, which reads order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        loadOrderFromIntent();
        initActionBar();
        loadOrderDetail();

        // Registration is paired with unregister in onDestroy. While registered, onEventMainThread
        // receives every posted EventMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reloading an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    //EventBus主线程回调
    public void onEventMainThread(EventMessage event) {
        // EventBus finds this handler by its method name and calls it on the main thread. Only the
        // "order_refresh" type reloads, and a message whose type is null throws here because
        // equals is called on it.
        if (event.getType().equals("order_refresh")) {
            loadOrderDetail();
        }
    }

    /**
     * The annotation lists the same twelve ids the binder attaches listeners to. A new clickable
     * id needs to be added both here and as a switch case.
     */
    @OnClick({R.id.lin_hospital_address_container, R.id.btn_to_phone, R.id.lin_doctor_container, R.id.btn_copy, R.id.btn_to_pay_tail_money, R.id.btn_delete_order, R.id.btn_to_evaluated, R.id.btn_to_diary, R.id.lin_insurance_container, R.id.lin_click_consumption, R.id.btn_customer_service, R.id.btn_to_case})
    public void onViewClicked(View view) {
        // Returns at once when Util.isFastDoubleClick reports a quick repeat. This check comes on
        // top of the binder's debouncing.
        if (Util.isFastDoubleClick()) {
            return;
        }

        // One bundle is built per click. Cases that need no extras ignore it.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.lin_hospital_address_container:
                // The hospital, insurance, doctor, phone and evaluate cases read the first goods
                // entry of the first hospital, the same entry showOrderDetail displayed.
                bundle.putString("id", orderDetail.getList().get(0).getGoodsList().get(0).getHospitalId());
                bundle.putBoolean("type", true);
                bundle.putString("product_id", orderDetail.getList().get(0).getGoodsList().get(0).getGoodsId());
                ActivityUtil.next(this, HospitalMapActivity.class, bundle, -1);
                break;
            case R.id.lin_insurance_container:
                // The insurance screen gets the product type id under "id" and the insurance
                // object under "object".
                bundle.putString("id", orderDetail.getList().get(0).getGoodsList().get(0).getProductTypeId());
                bundle.putSerializable("object", orderDetail.getList().get(0).getGoodsList().get(0).getInsurances());
                ActivityUtil.next(this, OrderInsuranceReadActivity.class, bundle, -1);
                break;
            case R.id.lin_doctor_container:
                // Only the doctor id is passed to DoctorMainActivity.
                bundle.putString("id", orderDetail.getList().get(0).getGoodsList().get(0).getDoctorId());
                ActivityUtil.next(this, DoctorMainActivity.class, bundle, -1);
                break;
            case R.id.btn_to_phone:
                // Request code 1 and the CALL_PHONE permission go to
                // BaseActivity.requestPermission. The first Runnable dials the hospital telephone.
                // The second shows a toast saying the permission was refused and asking the user
                // to enable it in the app's permission settings.
                requestPermission(1, new String[]{Manifest.permission.CALL_PHONE}, "android:call_phone", new Runnable() {
                    @Override
                    public void run() {
                        Util.callPhone(OrderDetailActivity.this, orderDetail.getList().get(0).getGoodsList().get(0).getHospitalTelephone());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
                    }
                });
                break;
            case R.id.btn_copy:
                // The order number goes on the clipboard as plain text labelled "orderNo",
                // followed by a success toast.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("orderNo", orderDetail.getOrdersInfo().getOrdersNo());
                myClipboard.setPrimaryClip(myClip);
                showToastMsg("复制成功!");
                break;
            case R.id.btn_to_pay_tail_money:
                // The tail payment screen gets the order id, not the order number.
                bundle.putString("id", orderDetail.getOrdersInfo().getOrdersId());
                ActivityUtil.next(this, OrderPayTailMoneyActivity.class, bundle, -1);
                break;
            case R.id.lin_click_consumption:
                // Uses the intent order's number rather than orderDetail, so this case does not
                // depend on a finished load.
                bundle.putString("order_no", order.getOrdersNo());
                ActivityUtil.next(this, OrderQrCodeActivity.class, bundle, -1);
                break;
            case R.id.btn_to_case:
                // The case screen gets the order number under "id", while the pay-tail and
                // evaluate cases pass the order id.
                bundle.putString("id", orderDetail.getOrdersInfo().getOrdersNo());
                ActivityUtil.next(this, CaseDetailsActivity.class, bundle, -1);
                break;
            case R.id.btn_to_evaluated:
                // The evaluate screen gets the order id under "order_id" and the goods id under
                // "id".
                bundle.putString("order_id", orderDetail.getOrdersInfo().getOrdersId());
                bundle.putString("id", orderDetail.getList().get(0).getGoodsList().get(0).getGoodsId());
                ActivityUtil.next(this, OrderEvaluateActivity.class, bundle, -1);
                break;
            case R.id.btn_to_diary:
                // Opens the diary book without any extras.
                ActivityUtil.next(this, DiarysBookActivity.class);
                break;
            case R.id.btn_customer_service:
                // The chat opens only when the app's base data holds a non-empty customer service
                // id. Otherwise the click does nothing.
                if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseData().getJmCustService())) {
                    bundle.putString("id", MyApplication.getInstance().getBaseData().getJmCustService());
                    ActivityUtil.next(this, ChatActivity.class, bundle, -1);
                }

                break;

        }
    }
}
