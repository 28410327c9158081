/*
 * Connects each view field of the doctor-card holder to its view in an item layout, and clears
 * those fields again. `bind` looks up every id under `source` through the `Finder` and casts the
 * result to the field's declared type. `unbind` sets the same eleven fields back to null, so the
 * holder stops holding references to views it no longer shows.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorDoctorAdapter$ViewHolder$$ViewBinder<T extends FloorDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through `findRequiredView`, so binding stops at the first id missing from the
   * layout rather than leaving a null field. The quoted text names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `castView` after each lookup converts the plain `View` to the field's type, such as
    // `LinearLayout`, `RatingBar` or `LinearLineWrapLayout`.
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = finder.findRequiredView(source, R.id.tv_job_age, "field 'tvJobAge'");
    target.tvJobAge = finder.castView(view, R.id.tv_job_age, "field 'tvJobAge'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.iv_rz, "field 'ivRz'");
    target.ivRz = finder.castView(view, R.id.iv_rz, "field 'ivRz'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvCaseCount = finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
    view = finder.findRequiredView(source, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    target.linGoodsAtContainer = finder.castView(view, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
  }

  /**
   * Clears exactly the fields that `bind` sets, in the same order.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLeave = null;
    target.tvJobAge = null;
    target.ratingbar = null;
    target.ivRz = null;
    target.tvAppointmentCount = null;
    target.tvCaseCount = null;
    target.linGoodsAtContainer = null;
    target.tvIntroduction = null;
  }
}
