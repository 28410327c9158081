/*
 * Binds the five views of one goods tile onto a FloorUtil.ViewHolderGoodsPagerItem: its clickable
 * container, rounded image, name, price and old price. Unbind nulls them again.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class FloorUtil$ViewHolderGoodsPagerItem$$ViewBinder<T extends FloorUtil.ViewHolderGoodsPagerItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // FloorUtil puts the product id tag and the click listener on this container, so the
    // floor_goods_item layout must keep the lin_parent_container id.
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    // The old-price view is always bound even when FloorUtil hides it, because hiding only changes
    // visibility and the view has to exist.
    view = finder.findRequiredView(source, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
    target.tvGoodsPriceOld = finder.castView(view, R.id.tv_goods_price_old, "field 'tvGoodsPriceOld'");
  }

  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceOld = null;
  }
}
