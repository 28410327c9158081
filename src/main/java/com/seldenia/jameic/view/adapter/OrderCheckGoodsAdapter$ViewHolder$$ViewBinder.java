/*
 * Binds the four views of one goods row (image, name, quantity and doctor name) into
 * OrderCheckGoodsAdapter.ViewHolder fields. Each view is found by its resource id and cast to its
 * widget type, with the field name passed for the error message if the view is missing or of the
 * wrong type. unbind sets the same four fields to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class OrderCheckGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderCheckGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = (SelectableRoundedImageView) finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = (TextView) finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
  }

  /**
   * This method must clear each field that bind sets.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvDoctorName = null;
  }
}
