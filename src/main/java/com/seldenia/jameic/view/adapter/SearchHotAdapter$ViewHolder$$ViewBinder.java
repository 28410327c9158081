/*
 * Finds the label of a search tag cell by id and stores it in the holder, throwing if the id is
 * absent. unbind clears it again.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Fills the holder's label from the cell view.
 */
public class SearchHotAdapter$ViewHolder$$ViewBinder<T extends SearchHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_search_hot, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
