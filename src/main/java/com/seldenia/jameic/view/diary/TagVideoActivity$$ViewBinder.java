/*
 * Connects TagVideoActivity's view fields to its layout: bind finds the action bar and the list
 * view by id in the given source and casts them into the target's fields, and unbind sets both
 * fields back to null.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class TagVideoActivity$$ViewBinder<T extends TagVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is absent, findRequiredView fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.readdiary_lv, "field 'readdiaryLv'");
    target.readdiaryLv = finder.castView(view, R.id.readdiary_lv, "field 'readdiaryLv'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.readdiaryLv = null;
  }
}
