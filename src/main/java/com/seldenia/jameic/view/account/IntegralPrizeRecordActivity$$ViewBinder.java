/*
 * Binds the two views of the prize record screen: each id is looked up in the source, failing with
 * an exception if it is absent, and cast into the activity's field. unbind clears both fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralPrizeRecordActivity$$ViewBinder<T extends IntegralPrizeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_xlist_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_xlist_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
