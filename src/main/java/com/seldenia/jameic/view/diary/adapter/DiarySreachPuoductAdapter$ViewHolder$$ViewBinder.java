/*
 * Binds the single text view of the search result row holder, looking it up by id as a required
 * view and casting it into the field; unbind sets that field back to null.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiarySreachPuoductAdapter$ViewHolder$$ViewBinder<T extends DiarySreachPuoductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_product_sreach_tv, "field 'itemProductSreachTv'");
    target.itemProductSreachTv = finder.castView(view, R.id.item_product_sreach_tv, "field 'itemProductSreachTv'");
  }

  @Override public void unbind(T target) {
    target.itemProductSreachTv = null;
  }
}
