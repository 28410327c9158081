/*
 * Binds the remark text and the points text of an IntegralDetailChildAdapter row to the holder.
 * unbind sets both fields back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralDetailChildAdapter$ViewHolder$$ViewBinder<T extends IntegralDetailChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_integeal, "field 'tvIntegeal'");
    target.tvIntegeal = finder.castView(view, R.id.tv_integeal, "field 'tvIntegeal'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvIntegeal = null;
  }
}
