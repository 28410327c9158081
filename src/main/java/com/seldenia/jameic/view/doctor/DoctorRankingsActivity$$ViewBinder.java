/*
 * Binds the activity's annotated view fields to views looked up by id in the source, and sends
 * clicks on the city, area and sort containers to the activity's single onViewClicked handler.
 * bind must run before the activity touches any of these fields. Every lookup is required, so a
 * layout missing one of these ids fails during bind; the quoted strings name the field or method
 * for that error. unbind nulls the fields again but leaves the click listeners on the views.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class DoctorRankingsActivity$$ViewBinder<T extends com.seldenia.jameic.view.doctor.DoctorRankingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = (com.seldenia.jameic.widget.actionbar.CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    target.mTvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_city, "field 'mTvCity'"), R.id.m_tv_city, "field 'mTvCity'");
    target.mTvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_area, "field 'mTvArea'"), R.id.m_tv_area, "field 'mTvArea'");
    target.mTvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_sort, "field 'mTvSort'"), R.id.m_tv_sort, "field 'mTvSort'");
    target.mListView = (com.seldenia.jameic.widget.MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'"), R.id.m_list_view, "field 'mListView'");
    target.mPullScrollView = (com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.m_pull_scroll_view, "field 'mPullScrollView'"), R.id.m_pull_scroll_view, "field 'mPullScrollView'");
    View view;
    // The sort container view is used twice, cast into linSortContainer and given a click
    // listener, which is why its message names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.lin_sort_container, "field 'linSortContainer' and method 'onViewClicked'");
    target.linSortContainer = (LinearLayout) finder.castView(view, R.id.lin_sort_container, "field 'linSortContainer'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not open the sort dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = (com.seldenia.jameic.widget.CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mIndicator = (com.seldenia.jameic.widget.PagerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    // The city and area containers get only a listener and no field, so unbind has nothing of
    // theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.lin_city_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_area_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvCity = null;
    target.mTvArea = null;
    target.mTvSort = null;
    target.mListView = null;
    target.mPullScrollView = null;
    target.linSortContainer = null;
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
