/*
 * Connects WirteDiaryActivity's views to its fields and click handlers for ButterKnife. bind looks
 * up each view by id in the source through the finder, casts it into the matching field of the
 * target, and attaches a DebouncingOnClickListener to four of those views so clicks reach the
 * activity's handlers. unbind clears the same eight fields, so the activity stops holding the
 * views after teardown.
 */
package com.seldenia.jameic.view.diary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class WirteDiaryActivity$$ViewBinder<T extends com.seldenia.jameic.view.diary.activity.WirteDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source. The quoted text names the
    // field and method that need the view, so that error message points at the right member.
    view = finder.findRequiredView(source, R.id.ib_pic, "field 'mIbPic' and method 'onClick'");
    target.mIbPic = finder.castView(view, R.id.ib_pic, "field 'mIbPic'");
    // Both image buttons share target.onClick, which tells them apart by the id of the clicked
    // view. The debouncing listener ignores a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_video, "field 'mIbVideo' and method 'onClick'");
    target.mIbVideo = finder.castView(view, R.id.ib_video, "field 'mIbVideo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The rich editor, action bar, project name and label text are bound as fields only, with no
    // listener.
    view = finder.findRequiredView(source, R.id.rich_et, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.rich_et, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.wirtediary_project_name, "field 'wirtediaryProjectName'");
    target.wirtediaryProjectName = finder.castView(view, R.id.wirtediary_project_name, "field 'wirtediaryProjectName'");
    view = finder.findRequiredView(source, R.id.wirtediary_operation_time, "field 'wirtediaryOperationTime' and method 'onWirtediaryOperationTimeClicked'");
    target.wirtediaryOperationTime = finder.castView(view, R.id.wirtediary_operation_time, "field 'wirtediaryOperationTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This handler takes no view argument, so the clicked view p0 is dropped here.
          target.onWirtediaryOperationTimeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.wirtediary_select_lable, "field 'wirtediarySelectLable' and method 'onWirtediarySelectLableClicked'");
    target.wirtediarySelectLable = finder.castView(view, R.id.wirtediary_select_lable, "field 'wirtediarySelectLable'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onWirtediarySelectLableClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.wirtediary_select_lable_tv, "field 'wirtediarySelectLableTv'");
    target.wirtediarySelectLableTv = finder.castView(view, R.id.wirtediary_select_lable_tv, "field 'wirtediarySelectLableTv'");
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners stay on the views, because
   * nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.mIbPic = null;
    target.mIbVideo = null;
    target.mContent = null;
    target.mActionBar = null;
    target.wirtediaryProjectName = null;
    target.wirtediaryOperationTime = null;
    target.wirtediarySelectLable = null;
    target.wirtediarySelectLableTv = null;
  }
}
