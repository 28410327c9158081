/*
 * Generated ButterKnife binder that looks up the action bar and list view in the source by id and
 * assigns them to the activity's fields, failing if either view is absent.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospitalBrandListActivity$$ViewBinder<T extends HospitalBrandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.m_listview, "field 'mListView'"), R.id.m_listview, "field 'mListView'");
  }

  /**
   * Clearing both references lets the views be released once the activity unbinds.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
