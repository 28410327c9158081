/*
 * Binds the order detail screen's views to OrderDetailActivity. bind looks up each required view
 * by id from source through the ButterKnife Finder, casts it to the field's type and stores it on
 * the target. For the twelve clickable ids it also attaches a DebouncingOnClickListener that
 * forwards the click to target.onViewClicked, and four of those ids (customer service, phone, copy
 * and case) get a listener but no field. unbind sets the stored fields back to null. The activity
 * reaches this class through ButterKnife.bind(this) in onCreate, after setContentView, because
 * every lookup needs the inflated layout.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The bound T extends OrderDetailActivity is what lets bind and unbind assign the activity's
 * fields directly. Those fields are package-private and this class sits in the same package, so
 * making a field private, or moving either class, breaks compilation here.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity, source is the activity itself and finder looks views up in its content
     * view. Lookups run in the order written. The first missing or wrongly typed view throws
     * IllegalStateException, so the fields before it are already assigned and the ones after it
     * stay untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and each lookup overwrites it. A listener block
        // must therefore use it before the next findRequiredView call.
        View view;
        // The last argument is only used to build the error message when R.id.m_action_bar is
        // absent from the layout, so it names the field it is meant for.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        // castView casts to the declared field type, here CommonActionBar. If the layout puts a
        // different view class at this id, it throws instead of storing a view of the wrong type.
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_tv_case_time, "field 'mTvCaseTime'");
        target.mTvCaseTime = finder.castView(view, R.id.m_tv_case_time, "field 'mTvCaseTime'");
        // updateStatusViews hides this row for statuses 2 and 5 and shows it for 3 and 4. It must
        // still exist in the layout, because the lookup is required even when the row never
        // becomes visible.
        view = finder.findRequiredView(source, R.id.lin_case_time_container, "field 'linCaseTimeContainer'");
        target.linCaseTimeContainer = finder.castView(view, R.id.lin_case_time_container, "field 'linCaseTimeContainer'");
        // showOrderDetail sets this tag's visibility from the isSelf flag of the first hospital
        // entry.
        view = finder.findRequiredView(source, R.id.m_tv_self_tag, "field 'mTvSelfTag'");
        target.mTvSelfTag = finder.castView(view, R.id.m_tv_self_tag, "field 'mTvSelfTag'");
        view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
        target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
        view = finder.findRequiredView(source, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
        target.mTvHospitalAddress = finder.castView(view, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
        // The description names both the field and the click method because this id serves both.
        // Clicks here reach the hospital map case of onViewClicked.
        view = finder.findRequiredView(source, R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer' and method 'onViewClicked'");
        target.linHospitalAddressContainer = finder.castView(view, R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        // doClick runs only for clicks that pass DebouncingOnClickListener's
                        // repeat-click suppression. The activity then applies its own
                        // Util.isFastDoubleClick check on top of that.
                        @Override
                        public void doClick(View clickedView) {
                            // Passing the clicked view lets the single onViewClicked method pick
                            // its action by view id. target is captured by this anonymous class,
                            // which is why bind declares it final.
                            target.onViewClicked(clickedView);
                        }
                    });
        // The image views are cast to the widget classes the activity declares,
        // SelectableRoundedImageView here and CircleImageView for the doctor head. castView fails
        // if the layout's view at that id is not an instance of the declared class.
        view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
        target.mIvGoodsImg = finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
        view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
        view = finder.findRequiredView(source, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
        target.mTvGoodsNum = finder.castView(view, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
        // The appointment money shown here comes from the goods entry, while the detail row bound
        // below is filled from the order info in updateStatusViews.
        view = finder.findRequiredView(source, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
        target.mTvAppointmentMoney = finder.castView(view, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
        view = finder.findRequiredView(source, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
        target.mIvDoctorHead = finder.castView(view, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
        view = finder.findRequiredView(source, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
        target.mTvDoctorName = finder.castView(view, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
        view = finder.findRequiredView(source, R.id.m_tv_appointment_money_detail, "field 'mTvAppointmentMoneyDetail'");
        target.mTvAppointmentMoneyDetail = finder.castView(view, R.id.m_tv_appointment_money_detail, "field 'mTvAppointmentMoneyDetail'");
        // Each money value view is paired with a lin_ row container. updateStatusViews toggles the
        // container and writes into the text view, so both halves must be bound.
        view = finder.findRequiredView(source, R.id.m_tv_insurance_money, "field 'mTvInsuranceMoney'");
        target.mTvInsuranceMoney = finder.castView(view, R.id.m_tv_insurance_money, "field 'mTvInsuranceMoney'");
        view = finder.findRequiredView(source, R.id.lin_insurance_money, "field 'linInsuranceMoney'");
        target.linInsuranceMoney = finder.castView(view, R.id.lin_insurance_money, "field 'linInsuranceMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_tail_money, "field 'mTvTailMoney'");
        target.mTvTailMoney = finder.castView(view, R.id.m_tv_tail_money, "field 'mTvTailMoney'");
        view = finder.findRequiredView(source, R.id.lin_tail_money, "field 'linTailMoney'");
        target.linTailMoney = finder.castView(view, R.id.lin_tail_money, "field 'linTailMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_integral_money, "field 'mTvIntegralMoney'");
        target.mTvIntegralMoney = finder.castView(view, R.id.m_tv_integral_money, "field 'mTvIntegralMoney'");
        view = finder.findRequiredView(source, R.id.lin_integral_money, "field 'linIntegralMoney'");
        target.linIntegralMoney = finder.castView(view, R.id.lin_integral_money, "field 'linIntegralMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_red_envelopes_money, "field 'mTvRedEnvelopesMoney'");
        target.mTvRedEnvelopesMoney = finder.castView(view, R.id.m_tv_red_envelopes_money, "field 'mTvRedEnvelopesMoney'");
        view = finder.findRequiredView(source, R.id.lin_red_envelopes_money, "field 'linRedEnvelopesMoney'");
        target.linRedEnvelopesMoney = finder.castView(view, R.id.lin_red_envelopes_money, "field 'linRedEnvelopesMoney'");
        // The unpaid breakdown container is visible for statuses 2, 3 and 5 and hidden for status
        // 4.
        view = finder.findRequiredView(source, R.id.lin_money_detail_container, "field 'linMoneyDetailContainer'");
        target.linMoneyDetailContainer = finder.castView(view, R.id.lin_money_detail_container, "field 'linMoneyDetailContainer'");
        view = finder.findRequiredView(source, R.id.m_tv_total_money, "field 'mTvTotalMoney'");
        target.mTvTotalMoney = finder.castView(view, R.id.m_tv_total_money, "field 'mTvTotalMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_need_pay_tail_money, "field 'mTvNeedPayTailMoney'");
        target.mTvNeedPayTailMoney = finder.castView(view, R.id.m_tv_need_pay_tail_money, "field 'mTvNeedPayTailMoney'");
        // The need-pay container is shown for statuses 2 and 3 and hidden for statuses 4 and 5.
        view = finder.findRequiredView(source, R.id.lin_need_pay_container, "field 'linNeedPayContainer'");
        target.linNeedPayContainer = finder.castView(view, R.id.lin_need_pay_container, "field 'linNeedPayContainer'");
        view = finder.findRequiredView(source, R.id.m_tv_already_pay_money, "field 'mTvAlreadyPayMoney'");
        target.mTvAlreadyPayMoney = finder.castView(view, R.id.m_tv_already_pay_money, "field 'mTvAlreadyPayMoney'");
        // The already-paid container is visible only in status 5, where it holds the formatted pay
        // total.
        view = finder.findRequiredView(source, R.id.lin_already_pay_container, "field 'linAlreadyPayContainer'");
        target.linAlreadyPayContainer = finder.castView(view, R.id.lin_already_pay_container, "field 'linAlreadyPayContainer'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
        target.mTvInsurancePerson = finder.castView(view, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
        // The insurance row is both toggled by status and clickable. Its click opens the insurance
        // reading screen with the goods entry's insurance object.
        view = finder.findRequiredView(source, R.id.lin_insurance_container, "field 'linInsuranceContainer' and method 'onViewClicked'");
        target.linInsuranceContainer = finder.castView(view, R.id.lin_insurance_container, "field 'linInsuranceContainer'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The order number, order time, appointment payment time and phone are written the same
        // way in every status that updateStatusViews handles.
        view = finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'");
        target.mTvOrderNo = finder.castView(view, R.id.m_tv_order_no, "field 'mTvOrderNo'");
        view = finder.findRequiredView(source, R.id.m_tv_order_time, "field 'mTvOrderTime'");
        target.mTvOrderTime = finder.castView(view, R.id.m_tv_order_time, "field 'mTvOrderTime'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_appointment_time, "field 'mTvPayAppointmentTime'");
        target.mTvPayAppointmentTime = finder.castView(view, R.id.m_tv_pay_appointment_time, "field 'mTvPayAppointmentTime'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_tail_time, "field 'mTvPayTailTime'");
        target.mTvPayTailTime = finder.castView(view, R.id.m_tv_pay_tail_time, "field 'mTvPayTailTime'");
        view = finder.findRequiredView(source, R.id.lin_tail_time_container, "field 'linTailTimeContainer'");
        target.linTailTimeContainer = finder.castView(view, R.id.lin_tail_time_container, "field 'linTailTimeContainer'");
        view = finder.findRequiredView(source, R.id.m_tv_order_phone, "field 'mTvOrderPhone'");
        target.mTvOrderPhone = finder.castView(view, R.id.m_tv_order_phone, "field 'mTvOrderPhone'");
        view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
        target.tvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
        view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
        target.tvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
        // The tip view is written only in status 2, with an empty string passed as its format
        // argument.
        view = finder.findRequiredView(source, R.id.m_tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.m_tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, R.id.lin_wait_appointment_container, "field 'linWaitAppointmentContainer'");
        target.linWaitAppointmentContainer = finder.castView(view, R.id.lin_wait_appointment_container, "field 'linWaitAppointmentContainer'");
        view = finder.findRequiredView(source, R.id.lin_btn_container, "field 'linBtnContainer'");
        target.linBtnContainer = finder.castView(view, R.id.lin_btn_container, "field 'linBtnContainer'");
        // The doctor row click opens the doctor's main screen using the doctor id of the first
        // goods entry.
        view = finder.findRequiredView(source, R.id.lin_doctor_container, "field 'linDoctorContainer' and method 'onViewClicked'");
        target.linDoctorContainer = finder.castView(view, R.id.lin_doctor_container, "field 'linDoctorContainer'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // This group of already-paid values belongs to the detail container that only status 4
        // shows.
        view = finder.findRequiredView(source, R.id.m_tv_already_pay_appointment_money, "field 'mTvAlreadyPayAppointmentMoney'");
        target.mTvAlreadyPayAppointmentMoney = finder.castView(view, R.id.m_tv_already_pay_appointment_money, "field 'mTvAlreadyPayAppointmentMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_already_pay_insurance_money, "field 'mTvAlreadyPayInsuranceMoney'");
        target.mTvAlreadyPayInsuranceMoney = finder.castView(view, R.id.m_tv_already_pay_insurance_money, "field 'mTvAlreadyPayInsuranceMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_already_pay_service_money, "field 'mTvAlreadyPayServiceMoney'");
        target.mTvAlreadyPayServiceMoney = finder.castView(view, R.id.m_tv_already_pay_service_money, "field 'mTvAlreadyPayServiceMoney'");
        view = finder.findRequiredView(source, R.id.lin_already_insurance_container, "field 'linAlreadyInsuranceContainer'");
        target.linAlreadyInsuranceContainer = finder.castView(view, R.id.lin_already_insurance_container, "field 'linAlreadyInsuranceContainer'");
        // The view with the 1 suffix gets the formatted total in status 4. mTvNeedPayTailMoney
        // gets the raw total in statuses 2 and 3.
        view = finder.findRequiredView(source, R.id.m_tv_need_pay_tail_money1, "field 'mTvNeedPayTailMoney1'");
        target.mTvNeedPayTailMoney1 = finder.castView(view, R.id.m_tv_need_pay_tail_money1, "field 'mTvNeedPayTailMoney1'");
        view = finder.findRequiredView(source, R.id.lin_already_pay_detail_container, "field 'linAlreadyPayDetailContainer'");
        target.linAlreadyPayDetailContainer = finder.castView(view, R.id.lin_already_pay_detail_container, "field 'linAlreadyPayDetailContainer'");
        // The status text is set in statuses 3, 4 and 5. In status 5 it can be overwritten up to
        // twice.
        view = finder.findRequiredView(source, R.id.m_tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.m_tv_status, "field 'mTvStatus'");
        // The pay-tail button is visible only in status 4, and its click passes the order id on to
        // the payment screen.
        view = finder.findRequiredView(source, R.id.btn_to_pay_tail_money, "field 'btnToPayTailMoney' and method 'onViewClicked'");
        target.btnToPayTailMoney = finder.castView(view, R.id.btn_to_pay_tail_money, "field 'btnToPayTailMoney'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // Every handled status except 2 sets this button to GONE. Status 2 hides the whole button
        // container instead.
        view = finder.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
        target.btnDeleteOrder = finder.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The evaluate button is shown only in status 5, and only while the order info reports no
        // evaluation.
        view = finder.findRequiredView(source, R.id.btn_to_evaluated, "field 'btnToEvaluated' and method 'onViewClicked'");
        target.btnToEvaluated = finder.castView(view, R.id.btn_to_evaluated, "field 'btnToEvaluated'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The diary button is shown only in status 5, and only while the order info reports no
        // diary.
        view = finder.findRequiredView(source, R.id.btn_to_diary, "field 'btnToDiary' and method 'onViewClicked'");
        target.btnToDiary = finder.castView(view, R.id.btn_to_diary, "field 'btnToDiary'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The consumption entry is visible only in status 3. Its click opens the QR code screen
        // for the intent order's number.
        view = finder.findRequiredView(source, R.id.lin_click_consumption, "field 'linClickConsumption' and method 'onViewClicked'");
        target.linClickConsumption = finder.castView(view, R.id.lin_click_consumption, "field 'linClickConsumption'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        view = finder.findRequiredView(source, R.id.m_tv_service_money_detail, "field 'mTvServiceMoneyDetail'");
        target.mTvServiceMoneyDetail = finder.castView(view, R.id.m_tv_service_money_detail, "field 'mTvServiceMoneyDetail'");
        view = finder.findRequiredView(source, R.id.m_tv_tail_money_txt, "field 'mTvTailMoneyTxt'");
        target.mTvTailMoneyTxt = finder.castView(view, R.id.m_tv_tail_money_txt, "field 'mTvTailMoneyTxt'");
        view = finder.findRequiredView(source, R.id.lin_case_container, "field 'linCaseContainer'");
        target.linCaseContainer = finder.castView(view, R.id.lin_case_container, "field 'linCaseContainer'");
        view = finder.findRequiredView(source, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
        target.mTvDoctorServiceMoney = finder.castView(view, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
        // No field exists for customer service. Only the listener is attached, the description
        // names just the method, and unbind has nothing to clear for this id.
        view = finder.findRequiredView(source, R.id.btn_customer_service, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The phone button has a listener but no field. Its click goes through the CALL_PHONE
        // permission request in onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_to_phone, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The copy button has a listener but no field. Its click puts the order number on the
        // clipboard.
        view = finder.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
        // The case button has a listener but no field. Its click opens CaseDetailsActivity with
        // the order number.
        view = finder.findRequiredView(source, R.id.btn_to_case, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clickedView) {
                            target.onViewClicked(clickedView);
                        }
                    });
    }
    /**
     * unbind sets each field assigned in bind back to null, in the same order, so the activity
     * stops referring to those views. The click listeners attached in bind are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.mTvCaseTime = null;
        target.linCaseTimeContainer = null;
        target.mTvSelfTag = null;
        target.mTvHospitalName = null;
        target.mTvHospitalAddress = null;
        // This field is cleared like any other. A new field added to bind needs a matching line
        // here, or the activity keeps its reference after unbind.
        target.linHospitalAddressContainer = null;
        target.mIvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvGoodsNum = null;
        target.mTvAppointmentMoney = null;
        target.mIvDoctorHead = null;
        target.mTvDoctorName = null;
        target.mTvAppointmentMoneyDetail = null;
        target.mTvInsuranceMoney = null;
        target.linInsuranceMoney = null;
        target.mTvTailMoney = null;
        target.linTailMoney = null;
        target.mTvIntegralMoney = null;
        target.linIntegralMoney = null;
        target.mTvRedEnvelopesMoney = null;
        target.linRedEnvelopesMoney = null;
        target.linMoneyDetailContainer = null;
        target.mTvTotalMoney = null;
        target.mTvNeedPayTailMoney = null;
        target.linNeedPayContainer = null;
        target.mTvAlreadyPayMoney = null;
        target.linAlreadyPayContainer = null;
        target.mTvInsurancePerson = null;
        target.linInsuranceContainer = null;
        target.mTvOrderNo = null;
        target.mTvOrderTime = null;
        target.mTvPayAppointmentTime = null;
        target.mTvPayTailTime = null;
        target.linTailTimeContainer = null;
        target.mTvOrderPhone = null;
        target.tvInstalmentAmount = null;
        target.tvInstalmentCount = null;
        target.mTvTip = null;
        target.linWaitAppointmentContainer = null;
        target.linBtnContainer = null;
        target.linDoctorContainer = null;
        target.mTvAlreadyPayAppointmentMoney = null;
        target.mTvAlreadyPayInsuranceMoney = null;
        target.mTvAlreadyPayServiceMoney = null;
        target.linAlreadyInsuranceContainer = null;
        target.mTvNeedPayTailMoney1 = null;
        target.linAlreadyPayDetailContainer = null;
        target.mTvStatus = null;
        target.btnToPayTailMoney = null;
        target.btnDeleteOrder = null;
        target.btnToEvaluated = null;
        target.btnToDiary = null;
        target.linClickConsumption = null;
        target.mTvServiceMoneyDetail = null;
        target.mTvTailMoneyTxt = null;
        target.linCaseContainer = null;
        // The four listener-only ids have no counterpart in this list, since they never had a
        // field.
        target.mTvDoctorServiceMoney = null;
    }
}
