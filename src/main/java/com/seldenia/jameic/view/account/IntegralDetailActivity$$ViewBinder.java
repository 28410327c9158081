/*
 * Wires IntegralDetailActivity's views. bind looks up each id in the source, casts the view to the
 * type of the matching target field and stores it, then gives the shop button a click listener
 * that calls target.onViewClicked. findRequiredView fails with an exception when an id is missing,
 * and the quoted description names the field or method in that message. unbind nulls the seven
 * stored fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.m_pull_scrollview, "field 'mPullScrollview'");
    target.mPullScrollview = finder.castView(view, R.id.m_pull_scrollview, "field 'mPullScrollview'");
    view = finder.findRequiredView(source, R.id.m_tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.m_tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.m_integral_des, "field 'mIntegralDes'");
    target.mIntegralDes = finder.castView(view, R.id.m_integral_des, "field 'mIntegralDes'");
    view = finder.findRequiredView(source, R.id.m_tv_integral_in_total, "field 'mTvIntegralInTotal'");
    target.mTvIntegralInTotal = finder.castView(view, R.id.m_tv_integral_in_total, "field 'mTvIntegralInTotal'");
    view = finder.findRequiredView(source, R.id.m_tv_integral_out_total, "field 'mTvIntegralOutTotal'");
    target.mTvIntegralOutTotal = finder.castView(view, R.id.m_tv_integral_out_total, "field 'mTvIntegralOutTotal'");
    // The button is not kept in a field, so only the listener below refers to target through it.
    view = finder.findRequiredView(source, R.id.btn_to_integral_shop, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores quick repeat clicks, so onViewClicked is not run twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only fields are cleared here; the button's listener keeps its reference to target.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
    target.mPullScrollview = null;
    target.mTvIntegral = null;
    target.mIntegralDes = null;
    target.mTvIntegralInTotal = null;
    target.mTvIntegralOutTotal = null;
  }
}
