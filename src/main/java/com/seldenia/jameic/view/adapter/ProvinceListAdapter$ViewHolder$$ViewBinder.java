/*
 * Binds the single RadioButton field rbName of ProvinceListAdapter's ViewHolder to the rb_name
 * view, and nulls it in unbind. The row layout must contain rb_name as a RadioButton or bind
 * fails.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class ProvinceListAdapter$ViewHolder$$ViewBinder<T extends ProvinceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_name, "field 'rbName'");
        target.rbName = finder.castView(view, R.id.rb_name, "field 'rbName'");
    }

    @Override public void unbind(T target) {
        target.rbName = null;
    }
}
