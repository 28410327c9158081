/*
 * Wires the goods list row holder's fields to views in an inflated goods row and clears them on
 * unbind. Each id is looked up with findRequiredView, which fails naming the field when the id is
 * missing, and the result is then cast to the field's type by castView.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image field is a SelectableRoundedImageView, the type castView casts to here.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'tvInsurance'");
    target.tvInsurance = finder.castView(view, R.id.tv_insurance, "field 'tvInsurance'");
    // vLine is a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    target.tvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    target.tvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    // The container is cast to LinearLayout, so the layout must use one at this id.
    view = finder.findRequiredView(source, R.id.lin_instalment_container, "field 'linInstalmentContainer'");
    target.linInstalmentContainer = finder.castView(view, R.id.lin_instalment_container, "field 'linInstalmentContainer'");
  }

  /**
   * Clears the nine fields bind sets, so a field added there needs a line here.
   */
  @Override
  public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvAppointmentCount = null;
    target.tvGoodsPrice = null;
    target.tvInsurance = null;
    target.vLine = null;
    target.tvInstalmentAmount = null;
    target.tvInstalmentCount = null;
    target.linInstalmentContainer = null;
  }
}
