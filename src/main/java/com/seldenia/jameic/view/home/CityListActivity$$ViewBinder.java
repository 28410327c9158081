/*
 * Wires the city list screen's views into the activity's fields and sends clicks on the city label
 * and the search row to its onViewClicked method. unbind clears the four view fields so the
 * activity stops holding the views.
 */
package com.seldenia.jameic.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class CityListActivity$$ViewBinder<T extends com.seldenia.jameic.view.home.CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the id is not found in the
    // source, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = finder.castView(view, R.id.m_tv_city, "field 'mTvCity'");
    // A DebouncingOnClickListener drops a second click that comes before the first has been
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.m_gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
    // The search row is bound only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvCity = null;
    target.mGridView = null;
    target.mListview = null;
  }
}
