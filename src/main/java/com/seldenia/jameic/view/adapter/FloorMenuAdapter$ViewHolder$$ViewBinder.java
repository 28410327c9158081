/*
 * Connects the two views of a menu cell, its image and its label, to the holder fields and clears
 * them again. Lookups go through `findRequiredView`, so a layout missing either id fails at bind
 * time.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorMenuAdapter$ViewHolder$$ViewBinder<T extends FloorMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_head_item, "field 'mHeadItem'");
    target.mHeadItem = finder.castView(view, R.id.civ_head_item, "field 'mHeadItem'");
    view = finder.findRequiredView(source, R.id.tv_head_item, "field 'mTvHeadItem'");
    target.mTvHeadItem = finder.castView(view, R.id.tv_head_item, "field 'mTvHeadItem'");
  }

  @Override public void unbind(T target) {
    target.mHeadItem = null;
    target.mTvHeadItem = null;
  }
}
