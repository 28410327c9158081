/*
 * Binds and releases the two views of the product details row holder, the title text view and the
 * wrapping label layout: each is looked up by id as a required view and cast into its field, and
 * unbind sets both fields back to null.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiaryPuoductDetailsAdapter$ViewHolder$$ViewBinder<T extends DiaryPuoductDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_product_details_tv, "field 'itemProductDetailsTv'");
    target.itemProductDetailsTv = finder.castView(view, R.id.item_product_details_tv, "field 'itemProductDetailsTv'");
    view = finder.findRequiredView(source, R.id.item_product_details_llwl, "field 'itemProductDetailsLlwl'");
    target.itemProductDetailsLlwl = finder.castView(view, R.id.item_product_details_llwl, "field 'itemProductDetailsLlwl'");
  }

  @Override public void unbind(T target) {
    target.itemProductDetailsTv = null;
    target.itemProductDetailsLlwl = null;
  }
}
