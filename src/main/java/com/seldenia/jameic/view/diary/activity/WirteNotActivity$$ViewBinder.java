/*
 * Connects a WirteNotActivity to its inflated layout. bind looks up each required view by id in
 * the source, casts it to its field's type and stores it on the target, and attaches click
 * forwarding to three of those views. unbind clears the same eleven fields. bind needs the layout
 * to exist already, and the target's fields are only usable between bind and unbind.
 */
package com.seldenia.jameic.view.diary.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The type parameter lets one binder serve WirteNotActivity and its subclasses, since it only
 * touches fields and methods declared there.
 */
public class WirteNotActivity$$ViewBinder<T extends WirteNotActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view and casts it. The quoted descriptions name the field,
   * and the method where there is one, so a missing or wrongly typed view can be reported by name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_pic, "field 'mIbPic' and method 'onClick'");
    target.mIbPic = finder.castView(view, R.id.ib_pic, "field 'mIbPic'");
    // The picture and video buttons both forward to the same onClick(View), which tells them apart
    // by view id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_video, "field 'mIbVideo' and method 'onClick'");
    target.mIbVideo = finder.castView(view, R.id.ib_video, "field 'mIbVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The editor, action bar, text and layout views from here on are only stored, except the label
    // row, which also gets a listener.
    view = finder.findRequiredView(source, R.id.rich_et, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.rich_et, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.wirtediary_project_name, "field 'wirtediaryProjectName'");
    target.wirtediaryProjectName = finder.castView(view, R.id.wirtediary_project_name, "field 'wirtediaryProjectName'");
    view = finder.findRequiredView(source, R.id.wirtediary_operation_time, "field 'wirtediaryOperationTime'");
    target.wirtediaryOperationTime = finder.castView(view, R.id.wirtediary_operation_time, "field 'wirtediaryOperationTime'");
    view = finder.findRequiredView(source, R.id.wirtediary_select_lable, "field 'wirtediarySelectLable' and method 'onWirtediarySelectLableClicked'");
    target.wirtediarySelectLable = finder.castView(view, R.id.wirtediary_select_lable, "field 'wirtediarySelectLable'");
    // The label row forwards to a handler that takes no argument, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWirtediarySelectLableClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.wirtediary_operation_project_ll, "field 'wirtediaryOperationProjectLl'");
    target.wirtediaryOperationProjectLl = finder.castView(view, R.id.wirtediary_operation_project_ll, "field 'wirtediaryOperationProjectLl'");
    view = finder.findRequiredView(source, R.id.wirtediary_operation_time_ll, "field 'wirtediaryOperationTimeLl'");
    target.wirtediaryOperationTimeLl = finder.castView(view, R.id.wirtediary_operation_time_ll, "field 'wirtediaryOperationTimeLl'");
    view = finder.findRequiredView(source, R.id.wirtediary_select_lable_tv, "field 'wirtediarySelectLableTv'");
    target.wirtediarySelectLableTv = finder.castView(view, R.id.wirtediary_select_lable_tv, "field 'wirtediarySelectLableTv'");
    view = finder.findRequiredView(source, R.id.wirtediary_note_title, "field 'wirtediaryNoteTitle'");
    target.wirtediaryNoteTitle = finder.castView(view, R.id.wirtediary_note_title, "field 'wirtediaryNoteTitle'");
  }

  /**
   * Nulls exactly the fields bind assigned, so any use of them after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mIbPic = null;
    target.mIbVideo = null;
    target.mContent = null;
    target.mActionBar = null;
    target.wirtediaryProjectName = null;
    target.wirtediaryOperationTime = null;
    target.wirtediarySelectLable = null;
    target.wirtediaryOperationProjectLl = null;
    target.wirtediaryOperationTimeLl = null;
    target.wirtediarySelectLableTv = null;
    target.wirtediaryNoteTitle = null;
  }
}
