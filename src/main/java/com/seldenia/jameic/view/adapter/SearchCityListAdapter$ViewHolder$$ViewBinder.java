/*
 * Binds the tv_city TextView of a SearchCityListAdapter row into its holder and clears the
 * reference on unbind. findRequiredView fails with a message naming tvCity if the row layout lacks
 * that id.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class SearchCityListAdapter$ViewHolder$$ViewBinder<T extends SearchCityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  @Override public void unbind(T target) {
    target.tvCity = null;
  }
}
