/*
 * Binds the four views of a FloorUtil.ViewHolderGoodsPager from the source view: the pager, its
 * indicator, the indicator's container and the background. Unbind nulls all four so the holder no
 * longer references the layout.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CustomViewPager;
import com.seldenia.jameic.widget.PagerIndicator;

public class FloorUtil$ViewHolderGoodsPager$$ViewBinder<T extends FloorUtil.ViewHolderGoodsPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, and
    // castView fails if the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.lin_indicator, "field 'linIndicator'");
    target.linIndicator = finder.castView(view, R.id.lin_indicator, "field 'linIndicator'");
    view = finder.findRequiredView(source, R.id.bg_pager, "field 'bgPager'");
    target.bgPager = finder.castView(view, R.id.bg_pager, "field 'bgPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.linIndicator = null;
    target.bgPager = null;
  }
}
