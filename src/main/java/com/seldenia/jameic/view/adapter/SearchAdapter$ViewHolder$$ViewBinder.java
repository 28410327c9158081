/*
 * Fills a SearchAdapter.ViewHolder's result TextView from a row view and clears it again on
 * unbind. ButterKnife.bind in the holder's constructor finds this binder by its class name.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming tvSearchResult when the row has no
    // tv_search_result view, so a renamed id breaks at bind time.
    view = finder.findRequiredView(source, R.id.tv_search_result, "field 'tvSearchResult'");
    target.tvSearchResult = finder.castView(view, R.id.tv_search_result, "field 'tvSearchResult'");
  }

  @Override public void unbind(T target) {
    target.tvSearchResult = null;
  }
}
