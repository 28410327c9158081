/*
 * Connects the six view fields of HospitalGoodsAdapter.ViewHolder, one image and five texts, to
 * the children of a goods row, and clears them again. bind runs from the holder's constructor
 * through ButterKnife.bind, before getView fills in the image, name, doctor, prices and sales
 * count.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospitalGoodsAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.HospitalGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view that cannot be cast to SelectableRoundedImageView, fails here with
    // the field's name in the message.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
    target.tvGoodsPriceOld = finder.castView(view, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
    view = finder.findRequiredView(source, R.id.tv_sales_count, "field 'tvSalesCount'");
    target.tvSalesCount = finder.castView(view, R.id.tv_sales_count, "field 'tvSalesCount'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvDoctorName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceOld = null;
    target.tvSalesCount = null;
  }
}
