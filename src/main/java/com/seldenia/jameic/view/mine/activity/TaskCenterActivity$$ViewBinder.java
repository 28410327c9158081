/*
 * Wires the task center screen's views to its fields and its click handling. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the activity. It then
 * attaches debounced listeners that all forward to the single onViewClicked handler. unbind clears
 * the same fields afterwards so the activity no longer holds the views.
 */
package com.seldenia.jameic.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.MyListView;

/**
 * ButterKnife finds this class by the activity's name plus the $$ViewBinder suffix, and the bound
 * on T lets it assign the package-private fields of TaskCenterActivity directly.
 */
public class TaskCenterActivity$$ViewBinder<T extends TaskCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout and puts the quoted description
   * in its message, so every view here must exist in the layout before bind runs and no null ever
   * reaches a field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click target, so it is looked up once and the same reference
    // is reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.taskcenter_back_iv, "field 'taskcenterBackIv' and method 'onViewClicked'");
    target.taskcenterBackIv = finder.castView(view, R.id.taskcenter_back_iv, "field 'taskcenterBackIv'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. doClick passes the clicked view on so that onViewClicked can tell the four targets
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.taskcenterHeadCiv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_head_civ, "field 'taskcenterHeadCiv'"), R.id.taskcenter_head_civ, "field 'taskcenterHeadCiv'");
    target.taskcenterNameTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_name_tv, "field 'taskcenterNameTv'"), R.id.taskcenter_name_tv, "field 'taskcenterNameTv'");
    target.taskcenterIntegralTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_integral_tv, "field 'taskcenterIntegralTv'"), R.id.taskcenter_integral_tv, "field 'taskcenterIntegralTv'");
    target.taskcenterGradeTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_grade_tv, "field 'taskcenterGradeTv'"), R.id.taskcenter_grade_tv, "field 'taskcenterGradeTv'");
    target.taskcenterProgressTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_progress_tv, "field 'taskcenterProgressTv'"), R.id.taskcenter_progress_tv, "field 'taskcenterProgressTv'");
    target.taskcenterTodaytaskTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_todaytask_tv, "field 'taskcenterTodaytaskTv'"), R.id.taskcenter_todaytask_tv, "field 'taskcenterTodaytaskTv'");
    target.taskcenterLuckdrawdaynumTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_luckdrawdaynum_tv, "field 'taskcenterLuckdrawdaynumTv'"), R.id.taskcenter_luckdrawdaynum_tv, "field 'taskcenterLuckdrawdaynumTv'");
    view = finder.findRequiredView(source, R.id.taskcenter_luckdraw_ll, "field 'taskcenterLuckdrawLl' and method 'onViewClicked'");
    target.taskcenterLuckdrawLl = finder.castView(view, R.id.taskcenter_luckdraw_ll, "field 'taskcenterLuckdrawLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.taskcenterInvitationTv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_invitation_tv, "field 'taskcenterInvitationTv'"), R.id.taskcenter_invitation_tv, "field 'taskcenterInvitationTv'");
    view = finder.findRequiredView(source, R.id.taskcenter_invitation_ll, "field 'taskcenterInvitationLl' and method 'onViewClicked'");
    target.taskcenterInvitationLl = finder.castView(view, R.id.taskcenter_invitation_ll, "field 'taskcenterInvitationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.taskcenterTaskLv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_task_lv, "field 'taskcenterTaskLv'"), R.id.taskcenter_task_lv, "field 'taskcenterTaskLv'");
    target.taskcenterSexIv = finder.castView(finder.findRequiredView(source, R.id.taskcenter_sex_iv, "field 'taskcenterSexIv'"), R.id.taskcenter_sex_iv, "field 'taskcenterSexIv'");
    // This row is only a click target with no matching field, so it is neither cast nor stored,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.taskcenter_tointegral_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the thirteen fields that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.taskcenterBackIv = null;
    target.taskcenterHeadCiv = null;
    target.taskcenterNameTv = null;
    target.taskcenterIntegralTv = null;
    target.taskcenterGradeTv = null;
    target.taskcenterProgressTv = null;
    target.taskcenterTodaytaskTv = null;
    target.taskcenterLuckdrawdaynumTv = null;
    target.taskcenterLuckdrawLl = null;
    target.taskcenterInvitationTv = null;
    target.taskcenterInvitationLl = null;
    target.taskcenterTaskLv = null;
    target.taskcenterSexIv = null;
  }
}
