/*
 * Assigns the activity's list view and action bar from the inflated layout by their ids when
 * bound, and clears both fields again on unbind.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderRefundListActivity$$ViewBinder<T extends OrderRefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error quoting the field text when the id is absent, so a layout
    // lacking either view fails at bind time rather than later.
    target.mListview = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.m_listview, "field 'mListview'"), R.id.m_listview, "field 'mListview'");
    target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mListview = null;
    target.mActionBar = null;
  }
}
