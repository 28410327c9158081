/*
 * Connects the search row holder's one text view field to its view by id, and clears it on unbind.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class LableSreachAdapter$ViewHolder$$ViewBinder<T extends LableSreachAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup fails with an error naming the field when the id is missing or the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.item_product_sreach_tv, "field 'itemProductSreachTv'");
    target.itemProductSreachTv = finder.castView(view, R.id.item_product_sreach_tv, "field 'itemProductSreachTv'");
  }

  @Override public void unbind(T target) {
    target.itemProductSreachTv = null;
  }
}
