/*
 * Wires WalletActivity's views and click handlers to the activity. bind looks up each required id
 * in the source, casts it to the field's type and stores it on the target, so a missing id or a
 * wrong view type fails at once with the quoted description. List item taps pass only the position
 * to onItemClick. The back, withdraw and card buttons all go through onViewClicked, which tells
 * them apart by view id. unbind only nulls the six fields, and the listeners stay attached to the
 * views.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous listeners below capture them and call into
   * the target long after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Parent, item view and row id are dropped, because onItemClick looks up the adapter
          // list by position alone.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pull_scrollview, "field 'mPullScrollview'");
    target.mPullScrollview = finder.castView(view, R.id.m_pull_scrollview, "field 'mPullScrollview'");
    view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.m_tv_can_withdrawals_time, "field 'mTvCanWithdrawalsTime'");
    target.mTvCanWithdrawalsTime = finder.castView(view, R.id.m_tv_can_withdrawals_time, "field 'mTvCanWithdrawalsTime'");
    view = finder.findRequiredView(source, R.id.lin_withdrawals_des, "field 'mLinWithdrawalsDes'");
    target.mLinWithdrawalsDes = finder.castView(view, R.id.lin_withdrawals_des, "field 'mLinWithdrawalsDes'");
    // The three buttons are looked up only to attach listeners and get no field. The debouncing
    // listener ignores a further click that arrives before the previous one has been handled, so a
    // double tap cannot, for example, start the withdrawal request twice.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_withdraw_cash, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_card, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mPullScrollview = null;
    target.mTvMoney = null;
    target.mDataLayout = null;
    target.mTvCanWithdrawalsTime = null;
    target.mLinWithdrawalsDes = null;
  }
}
