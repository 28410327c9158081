/*
 * Connects UserDiaryActivity's three view fields to its layout: bind looks up the action bar, the
 * selection LinearLayout and the list view by id in the source and casts each into the target, and
 * unbind sets all three back to null.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class UserDiaryActivity$$ViewBinder<T extends UserDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.readdiary_select_ll, "field 'readdiarySelectLl'");
    target.readdiarySelectLl = finder.castView(view, R.id.readdiary_select_ll, "field 'readdiarySelectLl'");
    view = finder.findRequiredView(source, R.id.readdiary_lv, "field 'readdiaryLv'");
    target.readdiaryLv = finder.castView(view, R.id.readdiary_lv, "field 'readdiaryLv'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.readdiarySelectLl = null;
    target.readdiaryLv = null;
  }
}
