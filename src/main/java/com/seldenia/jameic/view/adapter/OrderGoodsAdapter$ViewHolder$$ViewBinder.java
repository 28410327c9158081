/*
 * Fills the five view fields of an OrderGoodsAdapter.ViewHolder from a row layout and clears them
 * again. bind looks up each required id, checks its type and assigns it. unbind nulls the same
 * fields.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * Lets ButterKnife.bind route an OrderGoodsAdapter.ViewHolder to this binder.
 */
public class OrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderGoodsAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * A missing id or a view of another type fails here, and the quoted text names the field in that
   * failure. The layout must therefore contain all five ids.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.ivGoodsImg = ((SelectableRoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'"));
    holder.tvGoodsName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'"));
    holder.tvGoodsPriceTxt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_price_txt, "field 'tvGoodsPriceTxt'"), R.id.tv_goods_price_txt, "field 'tvGoodsPriceTxt'"));
    holder.tvGoodsPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'"));
    holder.tvGoodsNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'"));
  }

  /**
   * Releases each view reference set in bind; new fields need a null here too.
   */
  @Override
  public void unbind(T holder)
  {
    holder.ivGoodsImg = null;
    holder.tvGoodsName = null;
    holder.tvGoodsPriceTxt = null;
    holder.tvGoodsPrice = null;
    holder.tvGoodsNum = null;
  }
}
