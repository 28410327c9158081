/*
 * Binds and releases the single text view of the classification row holder: bind looks it up by id
 * as a required view and casts it into the holder field, and unbind sets that field back to null.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiaryPuoductClassificationAdapter$ViewHolder$$ViewBinder<T extends DiaryPuoductClassificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_product_classification_tv, "field 'itemProductClassificationTv'");
    target.itemProductClassificationTv = finder.castView(view, R.id.item_product_classification_tv, "field 'itemProductClassificationTv'");
  }

  @Override public void unbind(T target) {
    target.itemProductClassificationTv = null;
  }
}
