/*
 * Finds the list view and the loading layout by ID in the given source and assigns them to the
 * fragment; unbind sets both fields back to null.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FragmentOrderWaitEvaluate$$ViewBinder<T extends FragmentOrderWaitEvaluate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Required lookup: a missing ID fails at bind time, and the quoted field name appears in that
    // failure message.
    view = (View) finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mDataLayout = null;
  }
}
