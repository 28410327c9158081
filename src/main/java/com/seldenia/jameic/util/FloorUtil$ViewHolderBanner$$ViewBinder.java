/*
 * Fills the one banner field of a FloorUtil.ViewHolderBanner from an inflated view, and clears it
 * on unbind so the holder lets go of the layout.
 */
package com.seldenia.jameic.util;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.youth.banner.Banner;

public class FloorUtil$ViewHolderBanner$$ViewBinder<T extends FloorUtil.ViewHolderBanner> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming mBanner when the floor_banner layout has
    // no m_banner view.
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.m_banner, "field 'mBanner'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
  }
}
