/*
 * Connects each widget field of the doctor-rankings row holder to the view with the matching id in
 * a row layout, and clears those fields again. bind must run on an inflated row before the
 * holder's fields are read, and unbind is its reverse. The id list in bind and the field list in
 * unbind cover the same fourteen fields.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorRankingsListAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.DoctorRankingsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under source with findRequiredView and then casts it with
   * castView to the type of the target field. ButterKnife's Finder throws rather than return null
   * when an id is absent, so a layout missing any of these ids fails here. The quoted field name
   * is only used in that error text.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each assignment must come right after
    // its own findRequiredView call.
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
    view = finder.findRequiredView(source, R.id.tv_hospital_distance, "field 'tvHospitalDistance'");
    target.tvHospitalDistance = finder.castView(view, R.id.tv_hospital_distance, "field 'tvHospitalDistance'");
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
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tv_look_all_goods, "field 'tvLookAllGoods'");
    target.tvLookAllGoods = finder.castView(view, R.id.tv_look_all_goods, "field 'tvLookAllGoods'");
    view = finder.findRequiredView(source, R.id.lin_goods_container, "field 'linGoodsContainer'");
    target.linGoodsContainer = finder.castView(view, R.id.lin_goods_container, "field 'linGoodsContainer'");
  }

  /**
   * Setting every field to null drops the holder's references to the row's views, so adding a
   * field to bind means adding it here as well.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvLeave = null;
    target.ivRz = null;
    target.tvHospitalName = null;
    target.tvHospitalDistance = null;
    target.ratingbar = null;
    target.tvApponintmentCount = null;
    target.tvCaseCount = null;
    target.linGoodsAtContainer = null;
    target.linParentContainer = null;
    target.lvGoods = null;
    target.tvLookAllGoods = null;
    target.linGoodsContainer = null;
  }
}
