/*
 * Fills and clears the four view fields of a WalletAdapter.ViewHolder for ButterKnife: bind looks
 * up each view by id in the row, and unbind sets the fields back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class WalletAdapter$ViewHolder$$ViewBinder<T extends WalletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing.
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Clearing the fields means the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
