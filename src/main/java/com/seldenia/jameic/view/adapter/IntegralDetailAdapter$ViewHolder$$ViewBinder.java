/*
 * Binds the date text and the nested list of an IntegralDetailAdapter row to the holder, and
 * clears both on unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralDetailAdapter$ViewHolder$$ViewBinder<T extends IntegralDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The nested list must be present in the row layout, or binding fails with the quoted field
    // text.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.listView = null;
  }
}
