/*
 * Puts the refund-detail screen's views into the activity's fields and sends its clicks to one
 * handler. bind looks up each view by id in source with findRequiredView, which throws when the
 * layout lacks that id. It then casts the view with castView to the field's declared type. Five
 * views get a DebouncingOnClickListener that forwards to target.onViewClicked. unbind sets the
 * same 24 fields back to null, so it must cover every field that bind sets, and bind must run
 * first.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * T is bounded by OrderRefundDetailActivity, so a subclass can use the same binder. Its fields are
 * assigned directly, so they must stay non-private and this class must stay in the activity's
 * package.
 */
public class OrderRefundDetailActivity$$ViewBinder<T extends OrderRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners capture it and call onViewClicked on it
   * after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is used before the next
    // lookup replaces it.
    View view;
    // The quoted description only goes into the error message when the id is missing. Keep it in
    // step with the field name if the field is renamed.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    // castView checks the found view against the field's type, here CommonActionBar. A layout
    // element of another class fails here with the description instead of failing later at a use
    // site.
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_money, "field 'mTvRefundMoney'");
    target.mTvRefundMoney = finder.castView(view, R.id.m_tv_refund_money, "field 'mTvRefundMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_type, "field 'mTvRefundType'");
    target.mTvRefundType = finder.castView(view, R.id.m_tv_refund_type, "field 'mTvRefundType'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_type_money, "field 'mTvRefundTypeMoney'");
    target.mTvRefundTypeMoney = finder.castView(view, R.id.m_tv_refund_type_money, "field 'mTvRefundTypeMoney'");
    view = finder.findRequiredView(source, R.id.m_lin_refund_type, "field 'mLinRefundType'");
    target.mLinRefundType = finder.castView(view, R.id.m_lin_refund_type, "field 'mLinRefundType'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_wallet, "field 'mTvRefundWallet'");
    target.mTvRefundWallet = finder.castView(view, R.id.m_tv_refund_wallet, "field 'mTvRefundWallet'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_wallet_money, "field 'mTvRefundWalletMoney'");
    target.mTvRefundWalletMoney = finder.castView(view, R.id.m_tv_refund_wallet_money, "field 'mTvRefundWalletMoney'");
    view = finder.findRequiredView(source, R.id.m_lin_refund_wallet, "field 'mLinRefundWallet'");
    target.mLinRefundWallet = finder.castView(view, R.id.m_lin_refund_wallet, "field 'mLinRefundWallet'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_reason, "field 'mTvRefundReason'");
    target.mTvRefundReason = finder.castView(view, R.id.m_tv_refund_reason, "field 'mTvRefundReason'");
    view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    target.mTvGoodsNum = finder.castView(view, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_money, "field 'mTvGoodsMoney'");
    target.mTvGoodsMoney = finder.castView(view, R.id.m_tv_goods_money, "field 'mTvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    target.mIvDoctorHead = finder.castView(view, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
    target.mTvAppointmentMoney = finder.castView(view, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_insurance_money, "field 'mTvInsuranceMoney'");
    target.mTvInsuranceMoney = finder.castView(view, R.id.m_tv_insurance_money, "field 'mTvInsuranceMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_no, "field 'mTvRefundNo'");
    target.mTvRefundNo = finder.castView(view, R.id.m_tv_refund_no, "field 'mTvRefundNo'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_apply_time, "field 'mTvRefundApplyTime'");
    target.mTvRefundApplyTime = finder.castView(view, R.id.m_tv_refund_apply_time, "field 'mTvRefundApplyTime'");
    view = finder.findRequiredView(source, R.id.m_tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.m_tv_status, "field 'mTvStatus'");
    // The description names both the field and the method because this one view is stored in
    // mBtnCancelRefund and also given a click listener.
    view = finder.findRequiredView(source, R.id.m_btn_cancel_refund, "field 'mBtnCancelRefund' and method 'onViewClicked'");
    target.mBtnCancelRefund = finder.castView(view, R.id.m_btn_cancel_refund, "field 'mBtnCancelRefund'");
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can pick its branch with getId.
        target.onViewClicked(v);
      }
    });
    // Binding goes on after the listener is set; the same local now holds the hospital address
    // view.
    view = finder.findRequiredView(source, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    target.mTvHospitalAddress = finder.castView(view, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    view = finder.findRequiredView(source, R.id.m_lin_insurance, "field 'mLinInsurance'");
    target.mLinInsurance = finder.castView(view, R.id.m_lin_insurance, "field 'mLinInsurance'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
    target.mTvDoctorServiceMoney = finder.castView(view, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
    // This id and the next three are bound only for clicks and get no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.btn_customer_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_hospital_address_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_doctor_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind only nulls fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvRefundMoney = null;
    target.mTvRefundType = null;
    target.mTvRefundTypeMoney = null;
    target.mLinRefundType = null;
    target.mTvRefundWallet = null;
    target.mTvRefundWalletMoney = null;
    target.mLinRefundWallet = null;
    target.mTvRefundReason = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsMoney = null;
    target.mIvDoctorHead = null;
    target.mTvDoctorName = null;
    target.mTvAppointmentMoney = null;
    target.mTvInsuranceMoney = null;
    target.mTvRefundNo = null;
    target.mTvRefundApplyTime = null;
    target.mTvStatus = null;
    target.mBtnCancelRefund = null;
    target.mTvHospitalAddress = null;
    target.mLinInsurance = null;
    // This is the last of the 24 fields, matching the 24 assignments in bind.
    target.mTvDoctorServiceMoney = null;
  }
}
