/*
 * Binds the image, sold count, timer text and timer container of a single-image floor onto a
 * FloorUtil.ViewHolderImg, and nulls all four on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyImageView;

public class FloorUtil$ViewHolderImg$$ViewBinder<T extends FloorUtil.ViewHolderImg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_item_img, "field 'mItemImg'");
    target.mItemImg = finder.castView(view, R.id.m_item_img, "field 'mItemImg'");
    // The count and timer views are required even when FloorUtil hides their container, so the
    // single-image layout must always include them.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'");
    target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
    view = finder.findRequiredView(source, R.id.lin_timer_container, "field 'linTimerContainer'");
    target.linTimerContainer = finder.castView(view, R.id.lin_timer_container, "field 'linTimerContainer'");
  }

  /**
   * Fields are cleared in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.mItemImg = null;
    target.tvCount = null;
    target.tvTimer = null;
    target.linTimerContainer = null;
  }
}
