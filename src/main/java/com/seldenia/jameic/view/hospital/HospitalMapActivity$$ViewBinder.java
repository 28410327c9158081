/*
 * Binds nine views of the single-hospital screen into its fields, failing if any required id is
 * missing from the layout. It also makes the switch view a click target for onViewClicked. unbind
 * nulls the same nine fields.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class HospitalMapActivity$$ViewBinder<T extends com.seldenia.jameic.view.hospital.HospitalMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.m_map_view, "field 'mMapView'");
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
    view = finder.findRequiredView(source, R.id.m_tv_hopital_time, "field 'mTvHopitalTime'");
    target.mTvHopitalTime = finder.castView(view, R.id.m_tv_hopital_time, "field 'mTvHopitalTime'");
    // The switch view is looked up only to attach its listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_tv_switch, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds its views after unbinding; the click
   * listener stays on the switch view itself.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mMapView = null;
    target.mTvHopitalName = null;
    target.mRbScore = null;
    target.mTvScore = null;
    target.mLinLableContaienr = null;
    target.mTvDistance = null;
    target.mTvHospitalAddress = null;
    target.mTvHopitalTime = null;
  }
}
