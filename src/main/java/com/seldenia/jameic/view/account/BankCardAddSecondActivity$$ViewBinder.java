/*
 * Connects the layout of the second bank-card step to BankCardAddSecondActivity. bind looks up
 * eight views by id and casts each into the matching activity field. It hangs a debouncing click
 * listener on the bank name text, the code button, the confirm button and the agreement text, and
 * each listener passes the clicked view to the single onViewClicked(View) handler, which tells
 * them apart by id. unbind clears the eight fields so the activity stops holding the views.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class BankCardAddSecondActivity$$ViewBinder<T extends BankCardAddSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description instead of returning null when the layout
    // has no view with this id, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_bank_name, "field 'mTvBankName' and method 'onViewClicked'");
    target.mTvBankName = finder.castView(view, R.id.m_tv_bank_name, "field 'mTvBankName'");
    // The debouncing listener ignores further taps that arrive before the first one's handling is
    // released, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_card_phone, "field 'mEtCardPhone'");
    target.mEtCardPhone = finder.castView(view, R.id.m_et_card_phone, "field 'mEtCardPhone'");
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_vcode, "field 'mTvGetVcode' and method 'onViewClicked'");
    target.mTvGetVcode = finder.castView(view, R.id.tv_get_vcode, "field 'mTvGetVcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.m_btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'");
    target.mCbUserAgreement = finder.castView(view, R.id.cb_user_agreement, "field 'mCbUserAgreement'");
    view = finder.findRequiredView(source, R.id.m_tv_bank_type, "field 'mTvBankType'");
    target.mTvBankType = finder.castView(view, R.id.m_tv_bank_type, "field 'mTvBankType'");
    // The agreement text is bound only for clicks and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvBankName = null;
    target.mEtCardPhone = null;
    target.mEtCode = null;
    target.mTvGetVcode = null;
    target.mBtnSure = null;
    target.mCbUserAgreement = null;
    target.mTvBankType = null;
  }
}
