/*
 * Connects HospitalSureMapActivity to its inflated layout. bind looks up every annotated view by
 * id, casts it to the field's type and stores it on the target. It also wires the switch view's
 * click to onViewClicked, and unbind clears the stored views again.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * Type parameter T lets the same binder serve HospitalSureMapActivity or any subclass of it.
 */
public class HospitalSureMapActivity$$ViewBinder<T extends HospitalSureMapActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view and then casts it into a field. The quoted text only labels
     * that field or method in Butter Knife's error message when a required view is absent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null, so every id below must exist in the
        // layout that was set before binding.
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
        view = finder.findRequiredView(source, R.id.m_gridview_img, "field 'mGridviewImg'");
        target.mGridviewImg = finder.castView(view, R.id.m_gridview_img, "field 'mGridviewImg'");
        view = finder.findRequiredView(source, R.id.m_gridview_lable, "field 'mGridviewLable'");
        target.mGridviewLable = finder.castView(view, R.id.m_gridview_lable, "field 'mGridviewLable'");
        view = finder.findRequiredView(source, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
        target.mTvBusinessHours = finder.castView(view, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
        // This view is only looked up for its click handler and is not stored on the target.
        view = finder.findRequiredView(source, R.id.m_tv_switch, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat taps, so onViewClicked does not fire twice
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulling the fields drops the activity's references to the views. Any access to them after
     * unbind will hit null.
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
        target.mGridviewImg = null;
        target.mGridviewLable = null;
        target.mTvBusinessHours = null;
    }
}
