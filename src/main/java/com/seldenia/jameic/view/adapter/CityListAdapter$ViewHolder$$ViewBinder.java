/*
 * Binds the one RadioButton field of a CityListAdapter.ViewHolder to the rb_name view under a
 * row's root, failing with the quoted field name if it is missing or of another type. unbind nulls
 * it again.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class CityListAdapter$ViewHolder$$ViewBinder<T extends CityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_name, "field 'rbName'");
    target.rbName = finder.castView(view, R.id.rb_name, "field 'rbName'");
  }

  @Override public void unbind(T target) {
    target.rbName = null;
  }
}
