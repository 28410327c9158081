/*
 * Fills the activity's action bar and list view fields from the views with matching ids, and sets
 * both fields to null on unbind.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiaryListActivity$$ViewBinder<T extends com.seldenia.jameic.view.diary.DiaryListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
