/*
 * Connects BlackUserListActivity's two annotated view fields to the views in its layout for
 * ButterKnife. bind looks each view up by id, failing with the quoted field name if it is absent,
 * and casts it to the field's type. unbind sets both fields to null so the views are no longer
 * held.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BlackUserListActivity$$ViewBinder<T extends BlackUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
