/*
 * Binds the coupon-list screen's action bar, grid and pull-to-refresh scroll view into the
 * activity's fields by id; lookup fails with the field description if an id is missing. No click
 * handlers are attached, and `unbind` clears the same three fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralCouponListActivity$$ViewBinder<T extends com.seldenia.jameic.view.account.IntegralCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.m_grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.m_pull_scroll_view, "field 'mPullScrollView'");
    target.mPullScrollView = finder.castView(view, R.id.m_pull_scroll_view, "field 'mPullScrollView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mGridView = null;
    target.mPullScrollView = null;
  }
}
