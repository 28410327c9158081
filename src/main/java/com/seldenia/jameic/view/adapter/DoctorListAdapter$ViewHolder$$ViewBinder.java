/*
 * Binds the ten row views of a DoctorListAdapter item to the matching ViewHolder fields, and later
 * drops them again. bind runs once per holder, from the ViewHolder constructor through
 * ButterKnife.bind. For each id it looks the view up in source with findRequiredView, then
 * castView converts it to the type of the target field. The quoted field name travels with each
 * lookup so that a failing id or cast can name the field it was meant for. unbind reverses bind by
 * setting the same ten fields to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorListAdapter$ViewHolder$$ViewBinder<T extends DoctorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field: the lookup comes first, then the cast. The order of the
   * pairs matches the field order in the holder, and the same order is used in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = finder.findRequiredView(source, R.id.iv_rz, "field 'ivRz'");
    target.ivRz = finder.castView(view, R.id.iv_rz, "field 'ivRz'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
    target.tvApponintmentCount = finder.castView(view, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
    view = finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvCaseCount = finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
    view = finder.findRequiredView(source, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    target.linGoodsAtContainer = finder.castView(view, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
  }

  /**
   * Setting each field to null releases the holder's references to the row views. A holder is
   * fully valid only between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvLeave = null;
    target.ivRz = null;
    target.tvHospitalName = null;
    target.ratingbar = null;
    target.tvApponintmentCount = null;
    target.tvCaseCount = null;
    target.linGoodsAtContainer = null;
    target.linParentContainer = null;
  }
}
