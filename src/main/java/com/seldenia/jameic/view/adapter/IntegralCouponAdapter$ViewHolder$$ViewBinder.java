/*
 * Binds the coupon image view of an IntegralCouponAdapter row to the holder's ivImg field, and
 * nulls it on unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralCouponAdapter$ViewHolder$$ViewBinder<T extends IntegralCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
  }
}
