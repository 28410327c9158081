/*
 * Fills the five view fields of WalletDetailWithdrawActivity from its layout when ButterKnife.bind
 * runs, and nulls them in unbind. Each id is required, so a missing view, or one of the wrong
 * type, fails binding with the quoted field name.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class WalletDetailWithdrawActivity$$ViewBinder<T extends WalletDetailWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.m_tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.m_tv_card_no, "field 'mTvCardNo'");
    target.mTvCardNo = finder.castView(view, R.id.m_tv_card_no, "field 'mTvCardNo'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
  }

  /**
   * Clears the same fields that bind set, releasing the views held by the activity.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvBankName = null;
    target.mTvCardNo = null;
    target.mTvTime = null;
    target.mTvMoney = null;
  }
}
