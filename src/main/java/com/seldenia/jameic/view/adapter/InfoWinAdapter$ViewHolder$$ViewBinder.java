/*
 * Binds the title text, the content text and the lin_dh layout of the marker info window to the
 * holder. unbind sets all three fields back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class InfoWinAdapter$ViewHolder$$ViewBinder<T extends InfoWinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // lin_dh is bound like the text fields; a missing id fails here before the window can be
    // shown.
    view = finder.findRequiredView(source, R.id.lin_dh, "field 'linDh'");
    target.linDh = finder.castView(view, R.id.lin_dh, "field 'linDh'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.linDh = null;
  }
}
