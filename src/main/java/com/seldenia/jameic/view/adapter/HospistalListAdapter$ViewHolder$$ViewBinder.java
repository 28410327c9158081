/*
 * Connects the seven view fields of HospistalListAdapter.ViewHolder to the children of a row view,
 * and clears them again. bind is reached from the holder's constructor through ButterKnife.bind,
 * before getView fills the row. unbind sets all seven fields back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospistalListAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.HospistalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, with the quoted field name in its message, if the id is absent from the
    // row. A layout that drops one of these ids therefore breaks at bind time rather than later in
    // getView.
    view = finder.findRequiredView(source, R.id.item_hospital_name_tv, "field 'itemHospitalNameTv'");
    target.itemHospitalNameTv = finder.castView(view, R.id.item_hospital_name_tv, "field 'itemHospitalNameTv'");
    view = finder.findRequiredView(source, R.id.item_hospital_score_rb, "field 'itemHospitalScoreRb'");
    target.itemHospitalScoreRb = finder.castView(view, R.id.item_hospital_score_rb, "field 'itemHospitalScoreRb'");
    view = finder.findRequiredView(source, R.id.item_hospital_score_tv, "field 'itemHospitalScoreTv'");
    target.itemHospitalScoreTv = finder.castView(view, R.id.item_hospital_score_tv, "field 'itemHospitalScoreTv'");
    view = finder.findRequiredView(source, R.id.item_hospital_lable_llwl, "field 'itemHospitalLableLlwl'");
    target.itemHospitalLableLlwl = finder.castView(view, R.id.item_hospital_lable_llwl, "field 'itemHospitalLableLlwl'");
    view = finder.findRequiredView(source, R.id.item_hospital_distance_tv, "field 'itemHospitalDistanceTv'");
    target.itemHospitalDistanceTv = finder.castView(view, R.id.item_hospital_distance_tv, "field 'itemHospitalDistanceTv'");
    view = finder.findRequiredView(source, R.id.item_hospital_address_tv, "field 'itemHospitalAddressTv'");
    target.itemHospitalAddressTv = finder.castView(view, R.id.item_hospital_address_tv, "field 'itemHospitalAddressTv'");
    // The clickable name container is bound here as well; getView attaches a new position listener
    // to it on every call.
    view = finder.findRequiredView(source, R.id.item_hospital_name_ll, "field 'item_hospital_name_ll'");
    target.item_hospital_name_ll = finder.castView(view, R.id.item_hospital_name_ll, "field 'item_hospital_name_ll'");
  }

  @Override public void unbind(T target) {
    target.itemHospitalNameTv = null;
    target.itemHospitalScoreRb = null;
    target.itemHospitalScoreTv = null;
    target.itemHospitalLableLlwl = null;
    target.itemHospitalDistanceTv = null;
    target.itemHospitalAddressTv = null;
    target.item_hospital_name_ll = null;
  }
}
