/*
 * Connects TaskCenterAdapter.ViewHolder to the views of one inflated task row. bind looks up ten
 * views by resource id inside the source and stores each one, cast to its field's type, in the
 * holder; unbind clears those same fields. The holder's constructor reaches bind through
 * ButterKnife.bind, so the fields are set before getView reads them. The quoted field name passed
 * with each lookup names the field in the error raised when a view is missing.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class TaskCenterAdapter$ViewHolder$$ViewBinder<T extends TaskCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so if the row layout lacks one, findRequiredView fails instead of
   * leaving a null field. A layout edit that removes or renames an id therefore breaks at
   * inflation rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.itemTaskIconIv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_icon_iv, "field 'itemTaskIconIv'"), R.id.item_task_icon_iv, "field 'itemTaskIconIv'");
    target.itemTaskNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_name_tv, "field 'itemTaskNameTv'"), R.id.item_task_name_tv, "field 'itemTaskNameTv'");
    target.itemTaskIntegralTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_integral_tv, "field 'itemTaskIntegralTv'"), R.id.item_task_integral_tv, "field 'itemTaskIntegralTv'");
    target.itemTaskExpTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_exp_tv, "field 'itemTaskExpTv'"), R.id.item_task_exp_tv, "field 'itemTaskExpTv'");
    target.itemTaskCompleteTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_complete_tv, "field 'itemTaskCompleteTv'"), R.id.item_task_complete_tv, "field 'itemTaskCompleteTv'");
    target.itemTaskProgress = finder.castView((View) finder.findRequiredView(source, R.id.item_task_progress, "field 'itemTaskProgress'"), R.id.item_task_progress, "field 'itemTaskProgress'");
    target.itemTaskProgressTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_progress_tv, "field 'itemTaskProgressTv'"), R.id.item_task_progress_tv, "field 'itemTaskProgressTv'");
    target.itemTaskAccumulativeTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_accumulative, "field 'itemTaskAccumulativeTv'"), R.id.item_task_accumulative, "field 'itemTaskAccumulativeTv'");
    target.itemTaskRemarkTv = finder.castView((View) finder.findRequiredView(source, R.id.item_task_remark_tv, "field 'itemTaskRemarkTv'"), R.id.item_task_remark_tv, "field 'itemTaskRemarkTv'");
    target.itemTaskRemarkLl = finder.castView((View) finder.findRequiredView(source, R.id.item_task_remark_ll, "field 'itemTaskRemarkLl'"), R.id.item_task_remark_ll, "field 'itemTaskRemarkLl'");
  }

  /**
   * Nulls exactly the ten fields set in bind, so a field added to one method has to be added to
   * the other to keep them in step.
   */
  @Override public void unbind(T target) {
    target.itemTaskIconIv = null;
    target.itemTaskNameTv = null;
    target.itemTaskIntegralTv = null;
    target.itemTaskExpTv = null;
    target.itemTaskCompleteTv = null;
    target.itemTaskProgress = null;
    target.itemTaskProgressTv = null;
    target.itemTaskAccumulativeTv = null;
    target.itemTaskRemarkTv = null;
    target.itemTaskRemarkLl = null;
  }
}
