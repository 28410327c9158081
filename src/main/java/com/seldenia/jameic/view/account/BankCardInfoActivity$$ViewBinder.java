/*
 * Connects the bank-card info layout to BankCardInfoActivity. bind looks up seven views by id and
 * casts each into its field. Only the confirm button gets a click listener, which debounces rapid
 * taps and passes the view to onViewClicked(View). unbind clears the same seven fields, including
 * the id-number field that bind handles last.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description when the id is missing, so the layout must
    // contain all seven views.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_card_name, "field 'mEtCardName'");
    target.mEtCardName = finder.castView(view, R.id.m_et_card_name, "field 'mEtCardName'");
    view = finder.findRequiredView(source, R.id.m_et_card_no, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.m_et_card_no, "field 'mEtCardNo'");
    view = finder.findRequiredView(source, R.id.m_et_bank_name, "field 'mEtBankName'");
    target.mEtBankName = finder.castView(view, R.id.m_et_bank_name, "field 'mEtBankName'");
    view = finder.findRequiredView(source, R.id.m_et_card_phone, "field 'mEtCardPhone'");
    target.mEtCardPhone = finder.castView(view, R.id.m_et_card_phone, "field 'mEtCardPhone'");
    view = finder.findRequiredView(source, R.id.m_btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.m_btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_id_number, "field 'mEtIdNumber'");
    target.mEtIdNumber = finder.castView(view, R.id.m_et_id_number, "field 'mEtIdNumber'");
  }

  /**
   * Nulling the fields releases the views; the button's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtCardName = null;
    target.mEtCardNo = null;
    target.mEtBankName = null;
    target.mEtCardPhone = null;
    target.mBtnSure = null;
    target.mEtIdNumber = null;
  }
}
