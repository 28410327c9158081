/*
 * Binds the note list screen's action bar and list view into the activity's fields, looking each
 * up by id and failing if it is missing; unbind clears both fields again.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class ReadNoteActivity$$ViewBinder<T extends com.seldenia.jameic.view.diary.ReadNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    // The note screen uses the diary layout's list id, readdiary_lv.
    target.readdiaryLv = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.readdiary_lv, "field 'readdiaryLv'"), R.id.readdiary_lv, "field 'readdiaryLv'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.readdiaryLv = null;
  }
}
