/*
 * Connects the image, name, price and old-price fields of a RecommendGoodsAdapter row holder to
 * their views when the holder calls ButterKnife.bind, and nulls those four fields on unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class RecommendGoodsAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.RecommendGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
    target.tvGoodsPriceOld = finder.castView(view, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
  }

  @Override
  public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceOld = null;
  }
}
