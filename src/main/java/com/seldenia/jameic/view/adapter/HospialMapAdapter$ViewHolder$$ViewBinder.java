/*
 * Connects each of the six view fields of HospialMapAdapter.ViewHolder to the matching child of a
 * row view, and clears them again. bind runs once per holder, from the holder's constructor
 * through ButterKnife.bind, before getView writes any text. unbind sets every field back to null
 * so the holder keeps no reference to the views.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospialMapAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.HospialMapAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id that is absent from the row instead of returning null, and
    // the quoted field name goes into that failure message. castView then turns the found View
    // into the field's declared type.
    view = finder.findRequiredView(source, R.id.m_tv_hopital_name, "field 'mTvHopitalName'");
    target.mTvHopitalName = finder.castView(view, R.id.m_tv_hopital_name, "field 'mTvHopitalName'");
    view = finder.findRequiredView(source, R.id.m_rb_score, "field 'mRbScore'");
    target.mRbScore = finder.castView(view, R.id.m_rb_score, "field 'mRbScore'");
    view = finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.m_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    target.mLinLableContaienr = finder.castView(view, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    view = finder.findRequiredView(source, R.id.m_tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.m_tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    target.mTvHospitalAddress = finder.castView(view, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
  }

  @Override public void unbind(T target) {
    target.mTvHopitalName = null;
    target.mRbScore = null;
    target.mTvScore = null;
    target.mLinLableContaienr = null;
    target.mTvDistance = null;
    target.mTvHospitalAddress = null;
  }
}
