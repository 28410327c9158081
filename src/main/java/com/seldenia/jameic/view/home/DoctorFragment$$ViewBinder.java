/*
 * Connects the doctor list screen's views to a DoctorFragment. bind looks up each required view by
 * id in the source and casts it into the matching target field. It also gives the sort, city and
 * area containers debounced click listeners that all forward to target.onViewClicked. unbind sets
 * the nine bound fields back to null. bind must run before the fragment reads these fields.
 */
package com.seldenia.jameic.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class DoctorFragment$$ViewBinder<T extends com.seldenia.jameic.view.home.DoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.m_tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.m_tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.m_tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.m_tv_sort, "field 'mTvSort'");
    target.mTvSort = finder.castView(view, R.id.m_tv_sort, "field 'mTvSort'");
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.m_pull_scroll_view, "field 'mPullScrollView'");
    target.mPullScrollView = finder.castView(view, R.id.m_pull_scroll_view, "field 'mPullScrollView'");
    // The description names both the field and the click method, so a missing lin_sort_container
    // view fails with a message that covers both uses.
    view = finder.findRequiredView(source, R.id.lin_sort_container, "field 'linSortContainer' and method 'onViewClicked'");
    target.linSortContainer = finder.castView(view, R.id.lin_sort_container, "field 'linSortContainer'");
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so one tap cannot
    // open the sort popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // The city and area containers get only a click listener and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lin_city_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_area_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.mTvCity = null;
    target.mTvArea = null;
    target.mTvSort = null;
    target.mListView = null;
    target.mPullScrollView = null;
    target.linSortContainer = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mActionBar = null;
  }
}
