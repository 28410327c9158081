/*
 * Binds the pager and page indicator of a FloorUtil.ViewHolderMenuPager, and nulls both on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CustomViewPager;
import com.seldenia.jameic.widget.PagerIndicator;

public class FloorUtil$ViewHolderMenuPager$$ViewBinder<T extends FloorUtil.ViewHolderMenuPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are the same ids the goods pager holder binds, so both pager layouts use view_pager
    // and indicator.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
