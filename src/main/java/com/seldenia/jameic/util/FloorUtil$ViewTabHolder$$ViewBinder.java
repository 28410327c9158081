/*
 * Binds the category tab strip and its all-goods link onto a FloorUtil.ViewTabHolder, and nulls
 * both on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorUtil$ViewTabHolder$$ViewBinder<T extends FloorUtil.ViewTabHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_content, "field 'linContent'");
    target.linContent = finder.castView(view, R.id.lin_content, "field 'linContent'");
    // tv_all is bound as a plain TextView here, so the layout's view may be any TextView subclass.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  @Override public void unbind(T target) {
    target.linContent = null;
    target.tvAll = null;
  }
}
