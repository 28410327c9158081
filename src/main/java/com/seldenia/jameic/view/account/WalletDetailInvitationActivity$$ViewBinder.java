/*
 * Binds WalletDetailInvitationActivity's action bar, avatar image and four detail text views by
 * id. A missing view or a wrong view type fails at bind time with the quoted description. No click
 * handlers are attached here, and unbind nulls the same six fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class WalletDetailInvitationActivity$$ViewBinder<T extends WalletDetailInvitationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the activity, so every id must be present in activity_wallet_detail_invitation,
   * which the activity sets before binding.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_send_time, "field 'mTvSendTime'");
    target.mTvSendTime = finder.castView(view, R.id.m_tv_send_time, "field 'mTvSendTime'");
    view = finder.findRequiredView(source, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_account_time, "field 'mTvAccountTime'");
    target.mTvAccountTime = finder.castView(view, R.id.m_tv_account_time, "field 'mTvAccountTime'");
  }

  /**
   * Clearing the fields drops the target's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvHead = null;
    target.mTvSendTime = null;
    target.mTvOrderTime = null;
    target.mTvMoney = null;
    target.mTvAccountTime = null;
  }
}
