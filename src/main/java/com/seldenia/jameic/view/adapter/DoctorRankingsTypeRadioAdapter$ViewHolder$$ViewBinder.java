/*
 * Binds the holder's one RadioButton field to the rb_name view in a row, and nulls it on unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorRankingsTypeRadioAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.DoctorRankingsTypeRadioAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if rb_name is absent, so the row layout must contain that id.
    view = finder.findRequiredView(source, R.id.rb_name, "field 'rbName'");
    target.rbName = finder.castView(view, R.id.rb_name, "field 'rbName'");
  }

  @Override
  public void unbind(T target) {
    target.rbName = null;
  }
}
