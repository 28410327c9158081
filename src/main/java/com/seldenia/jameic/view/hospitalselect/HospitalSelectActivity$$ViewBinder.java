/*
 * Copies views from the activity's inflated layout into seventeen of its fields, one lookup per
 * resource id. It also attaches the confirm button's click handler. bind must run after the layout
 * exists and before any field is read. unbind sets all seventeen fields back to null.
 */
package com.seldenia.jameic.view.hospitalselect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * The type parameter accepts HospitalSelectActivity or any subclass, so one binder also fills the
 * fields a subclass inherits.
 */
public class HospitalSelectActivity$$ViewBinder<T extends HospitalSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field reads it right after its own
        // lookup.
        View view;
        // Lookups run in field order, so a failure at any step stops bind and leaves the later
        // fields unset.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.hospitalselect_map, "field 'hospitalselectMap'");
        target.hospitalselectMap = (MapView) finder.castView(view, R.id.hospitalselect_map, "field 'hospitalselectMap'");
        view = finder.findRequiredView(source, R.id.hospitalselect_lv, "field 'hospitalselectLv'");
        target.hospitalselectLv = (MyListView) finder.castView(view, R.id.hospitalselect_lv, "field 'hospitalselectLv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_info_ll, "field 'hospitalselectInfoll'");
        target.hospitalselectInfoll = (LinearLayout) finder.castView(view, R.id.hospitalselect_info_ll, "field 'hospitalselectInfoll'");
        view = finder.findRequiredView(source, R.id.hospitalselect_name_tv, "field 'hospitalselectNameTv'");
        target.hospitalselectNameTv = (TextView) finder.castView(view, R.id.hospitalselect_name_tv, "field 'hospitalselectNameTv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_score_rb, "field 'hospitalselectScoreRb'");
        target.hospitalselectScoreRb = (RatingBar) finder.castView(view, R.id.hospitalselect_score_rb, "field 'hospitalselectScoreRb'");
        view = finder.findRequiredView(source, R.id.hospitalselect_score_tv, "field 'hospitalselectScoreTv'");
        target.hospitalselectScoreTv = (TextView) finder.castView(view, R.id.hospitalselect_score_tv, "field 'hospitalselectScoreTv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_lable_llwl, "field 'hospitalselectLableLlwl'");
        target.hospitalselectLableLlwl = (LinearLineWrapLayout) finder.castView(view, R.id.hospitalselect_lable_llwl, "field 'hospitalselectLableLlwl'");
        view = finder.findRequiredView(source, R.id.hospitalselect_distance_tv, "field 'hospitalselectDistanceTv'");
        target.hospitalselectDistanceTv = (TextView) finder.castView(view, R.id.hospitalselect_distance_tv, "field 'hospitalselectDistanceTv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_address_tv, "field 'hospitalselectAddressTv'");
        target.hospitalselectAddressTv = (TextView) finder.castView(view, R.id.hospitalselect_address_tv, "field 'hospitalselectAddressTv'");
        view = finder.findRequiredView(source, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
        target.mTvBusinessHours = (TextView) finder.castView(view, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
        // The description names both the field and the click method because this one view feeds
        // both, and the listener below goes on the same view object.
        view = finder.findRequiredView(source, R.id.hospitalselect_confim_tv, "field 'hospitalselectConfimTv' and method 'onViewClicked'");
        target.hospitalselectConfimTv = (TextView) finder.castView(view, R.id.hospitalselect_confim_tv, "field 'hospitalselectConfimTv'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final in the signature so this anonymous class can capture it.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.m_gridview_img, "field 'mGridviewImg'");
        target.mGridviewImg = (MyGridView) finder.castView(view, R.id.m_gridview_img, "field 'mGridviewImg'");
        view = finder.findRequiredView(source, R.id.m_gridview_lable, "field 'mGridviewLable'");
        target.mGridviewLable = (MyGridView) finder.castView(view, R.id.m_gridview_lable, "field 'mGridviewLable'");
        view = finder.findRequiredView(source, R.id.hospitalselect_business_hours_tv, "field 'hospitalselectBusinessHoursTv'");
        target.hospitalselectBusinessHoursTv = (TextView) finder.castView(view, R.id.hospitalselect_business_hours_tv, "field 'hospitalselectBusinessHoursTv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_ptrsv, "field 'hospitalselect_ptrsv'");
        target.hospitalselect_ptrsv = (PullToRefreshScrollView) finder.castView(view, R.id.hospitalselect_ptrsv, "field 'hospitalselect_ptrsv'");
        view = finder.findRequiredView(source, R.id.hospitalselect_detalis, "field 'hospitalselect_detalis'");
        target.hospitalselect_detalis = (LinearLayout) finder.castView(view, R.id.hospitalselect_detalis, "field 'hospitalselect_detalis'");
    }

    /**
     * Nulls each field bind assigned, in the same order, so the activity no longer holds the
     * views; a later bind fills them again.
     */
    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.hospitalselectMap = null;
        target.hospitalselectLv = null;
        target.hospitalselectInfoll = null;
        target.hospitalselectNameTv = null;
        target.hospitalselectScoreRb = null;
        target.hospitalselectScoreTv = null;
        target.hospitalselectLableLlwl = null;
        target.hospitalselectDistanceTv = null;
        target.hospitalselectAddressTv = null;
        target.mTvBusinessHours = null;
        target.hospitalselectConfimTv = null;
        target.mGridviewImg = null;
        target.mGridviewLable = null;
        target.hospitalselectBusinessHoursTv = null;
        target.hospitalselect_ptrsv = null;
        target.hospitalselect_detalis = null;
    }
}
