/*
 * ButterKnife view binder that looks up the required web view by id on the given source, stores it
 * in the fragment, and clears that field on unbind.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.goods.ItemWebView;

public class GoodsWebFragment$$ViewBinder<T extends GoodsWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_detail, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
