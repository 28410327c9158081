/*
 * Binds an order row's holder by looking up each view id under the given source and casting it to
 * the type of the field that receives it. unbind clears those same fields again. ButterKnife calls
 * bind with a Finder that searches the source, which is the row View handed to the holder's
 * constructor. The quoted field description only feeds the error raised when a view is missing or
 * has the wrong type. bind and unbind cover the same twenty-five fields, so after unbind the
 * holder keeps no reference to any view of the row.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * The bound on T lets this binder serve OrderAdapter.ViewHolder or any subclass, writing straight
 * into its package-visible fields.
 */
public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, with no optional variant, so the row layout must contain every
   * listed id. Binding stops with an error at the first id that is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; only the cast result is kept in the holder.
    View view;
    // findRequiredView and castView both receive the id and the field description, so either
    // failure, a missing view or a type mismatch, yields a message naming the field.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    // castView takes its target type from the field being assigned, here MyListView, so changing a
    // field's declared type changes what the cast expects.
    target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.lin_already_pay, "field 'linAlreadyPay'");
    target.linAlreadyPay = finder.castView(view, R.id.lin_already_pay, "field 'linAlreadyPay'");
    view = finder.findRequiredView(source, R.id.tv_already_pay_money_txt, "field 'tvAlreadyPayMoneyTxt'");
    target.tvAlreadyPayMoneyTxt = finder.castView(view, R.id.tv_already_pay_money_txt, "field 'tvAlreadyPayMoneyTxt'");
    view = finder.findRequiredView(source, R.id.tv_already_pay_money, "field 'tvAlreadyPayMoney'");
    target.tvAlreadyPayMoney = finder.castView(view, R.id.tv_already_pay_money, "field 'tvAlreadyPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_need_pay_text, "field 'tvNeedPayText'");
    target.tvNeedPayText = finder.castView(view, R.id.tv_need_pay_text, "field 'tvNeedPayText'");
    view = finder.findRequiredView(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'");
    target.tvNeedPayMoney = finder.castView(view, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'");
    view = finder.findRequiredView(source, R.id.lin_need_pay, "field 'linNeedPay'");
    target.linNeedPay = finder.castView(view, R.id.lin_need_pay, "field 'linNeedPay'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.lin_wait_appointment_container, "field 'linWaitAppointmentContainer'");
    target.linWaitAppointmentContainer = finder.castView(view, R.id.lin_wait_appointment_container, "field 'linWaitAppointmentContainer'");
    view = finder.findRequiredView(source, R.id.tv_operation_time, "field 'tvOperationTime'");
    target.tvOperationTime = finder.castView(view, R.id.tv_operation_time, "field 'tvOperationTime'");
    view = finder.findRequiredView(source, R.id.tv_operation_address, "field 'tvOperationAddress'");
    target.tvOperationAddress = finder.castView(view, R.id.tv_operation_address, "field 'tvOperationAddress'");
    view = finder.findRequiredView(source, R.id.lin_operation_container, "field 'linOperationContainer'");
    target.linOperationContainer = finder.castView(view, R.id.lin_operation_container, "field 'linOperationContainer'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    target.btnCancelOrder = finder.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    view = finder.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder'");
    target.btnDeleteOrder = finder.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'");
    view = finder.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay'");
    target.btnToPay = finder.castView(view, R.id.btn_to_pay, "field 'btnToPay'");
    view = finder.findRequiredView(source, R.id.btn_to_pay_tail_money, "field 'btnToPayTailMoney'");
    target.btnToPayTailMoney = finder.castView(view, R.id.btn_to_pay_tail_money, "field 'btnToPayTailMoney'");
    view = finder.findRequiredView(source, R.id.btn_to_evaluated, "field 'btnToEvaluated'");
    target.btnToEvaluated = finder.castView(view, R.id.btn_to_evaluated, "field 'btnToEvaluated'");
    view = finder.findRequiredView(source, R.id.btn_to_diary, "field 'btnToDiary'");
    target.btnToDiary = finder.castView(view, R.id.btn_to_diary, "field 'btnToDiary'");
    view = finder.findRequiredView(source, R.id.btn_to_refund, "field 'btnToRefund'");
    target.btnToRefund = finder.castView(view, R.id.btn_to_refund, "field 'btnToRefund'");
    view = finder.findRequiredView(source, R.id.btn_cancel_refund, "field 'btnCancelRefund'");
    target.btnCancelRefund = finder.castView(view, R.id.btn_cancel_refund, "field 'btnCancelRefund'");
    // The id lin_click_consumption goes into the field btnClickConsumption, which is a
    // LinearLayout rather than a Button. The cast follows that field type, so the layout element
    // must be compatible with LinearLayout.
    view = finder.findRequiredView(source, R.id.lin_click_consumption, "field 'btnClickConsumption'");
    target.btnClickConsumption = finder.castView(view, R.id.lin_click_consumption, "field 'btnClickConsumption'");
    // The button container is fetched as a view separate from the buttons. Hiding it, as
    // OrderAdapter does for status 2, does not change the individual buttons' own visibility
    // settings.
    view = finder.findRequiredView(source, R.id.lin_btn_container, "field 'linBtnContainer'");
    target.linBtnContainer = finder.castView(view, R.id.lin_btn_container, "field 'linBtnContainer'");
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    // The last lookup; the order of lookups only decides which missing id gets reported first when
    // several are absent.
    view = finder.findRequiredView(source, R.id.lin_case_container, "field 'linCaseContainer'");
    target.linCaseContainer = finder.castView(view, R.id.lin_case_container, "field 'linCaseContainer'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder no longer references the
   * row's views. The views themselves are left untouched, and running this twice just reassigns
   * null.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
    target.linAlreadyPay = null;
    target.tvAlreadyPayMoneyTxt = null;
    target.tvAlreadyPayMoney = null;
    target.tvNeedPayText = null;
    target.tvNeedPayMoney = null;
    target.linNeedPay = null;
    target.tvTip = null;
    target.linWaitAppointmentContainer = null;
    target.tvOperationTime = null;
    target.tvOperationAddress = null;
    target.linOperationContainer = null;
    target.tvStatus = null;
    target.btnCancelOrder = null;
    target.btnDeleteOrder = null;
    target.btnToPay = null;
    target.btnToPayTailMoney = null;
    target.btnToEvaluated = null;
    target.btnToDiary = null;
    target.btnToRefund = null;
    target.btnCancelRefund = null;
    target.btnClickConsumption = null;
    target.linBtnContainer = null;
    target.linParentContainer = null;
    target.linCaseContainer = null;
  }
}
