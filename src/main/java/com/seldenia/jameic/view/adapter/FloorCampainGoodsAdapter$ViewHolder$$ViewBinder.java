/*
 * Binds the seven widget fields of the campaign-goods cell holder to their ids in the cell layout,
 * and nulls them on unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorCampainGoodsAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.FloorCampainGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved under source and cast to its field type; a missing id makes
   * findRequiredView throw, naming the field in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_sales_count, "field 'tvGoodsSalesCount'");
    target.tvGoodsSalesCount = finder.castView(view, R.id.tv_goods_sales_count, "field 'tvGoodsSalesCount'");
    view = finder.findRequiredView(source, R.id.rl_goods_img, "field 'rlGoodsImg'");
    target.rlGoodsImg = finder.castView(view, R.id.rl_goods_img, "field 'rlGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'");
    target.tvGoodsUnit = finder.castView(view, R.id.tv_goods_unit, "field 'tvGoodsUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'");
    target.tvGoodsOldPrice = finder.castView(view, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'");
  }

  /**
   * Clears every field that bind assigned, so the holder keeps no references to the cell's views.
   */
  @Override
  public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsSalesCount = null;
    target.rlGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsUnit = null;
    target.tvGoodsOldPrice = null;
  }
}
