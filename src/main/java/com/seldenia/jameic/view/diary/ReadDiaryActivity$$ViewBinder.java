/*
 * Wires the diary browsing screen's views into the activity's fields and sends clicks on its three
 * filter labels to one handler. bind looks up each view by id on the given source, casts it to the
 * field's type and stores it on the target. unbind clears the same six fields, so bind must run
 * before any of them are read.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class ReadDiaryActivity$$ViewBinder<T extends com.seldenia.jameic.view.diary.ReadDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so a
    // renamed id fails at bind time instead of leaving a null field.
    target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    // One local view reference serves both the field and its click listener. The city, project and
    // hot-label views all call onViewClicked, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.readdiary_select_city, "field 'readdiarySelectCity' and method 'onViewClicked'");
    target.readdiarySelectCity = (TextView) finder.castView(view, R.id.readdiary_select_city, "field 'readdiarySelectCity'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.readdiary_select_project, "field 'readdiarySelectProject' and method 'onViewClicked'");
    target.readdiarySelectProject = (TextView) finder.castView(view, R.id.readdiary_select_project, "field 'readdiarySelectProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.readdiary_select_hotdairy, "field 'readdiarySelectHotdairy' and method 'onViewClicked'");
    target.readdiarySelectHotdairy = (TextView) finder.castView(view, R.id.readdiary_select_hotdairy, "field 'readdiarySelectHotdairy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.readdiarySelectLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.readdiary_select_ll, "field 'readdiarySelectLl'"), R.id.readdiary_select_ll, "field 'readdiarySelectLl'");
    target.readdiaryLv = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.readdiary_lv, "field 'readdiaryLv'"), R.id.readdiary_lv, "field 'readdiaryLv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views; after this the activity must not touch them.
    target.mActionBar = null;
    target.readdiarySelectCity = null;
    target.readdiarySelectProject = null;
    target.readdiarySelectHotdairy = null;
    target.readdiarySelectLl = null;
    target.readdiaryLv = null;
  }
}
