/*
 * Binds the five row views of a DoctorRankingsGoodstAdapter item to its ViewHolder fields and
 * clears them again. bind, reached through the holder constructor, finds each id in source and
 * casts it to the field's type, passing the field name for error messages. unbind sets the same
 * five fields to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorRankingsGoodstAdapter$ViewHolder$$ViewBinder<T extends DoctorRankingsGoodstAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes one required lookup and one cast, in the holder's field order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fenqi, "field 'tvFenqi'");
    target.tvFenqi = finder.castView(view, R.id.tv_fenqi, "field 'tvFenqi'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
    target.tvApponintmentCount = finder.castView(view, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no row views.
   */
  @Override public void unbind(T target) {
    target.tvFenqi = null;
    target.tvGoodsName = null;
    target.tvApponintmentCount = null;
    target.tvGoodsPrice = null;
    target.linParentContainer = null;
  }
}
