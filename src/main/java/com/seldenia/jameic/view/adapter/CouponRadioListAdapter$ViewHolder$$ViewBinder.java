/*
 * Binds the seven view fields of a CouponRadioListAdapter.ViewHolder to views under a row's root,
 * and nulls them on unbind. For each id, bind finds a required view and casts it to the field's
 * type. The quoted field name is the label reported if the view is absent or the cast fails. The
 * bind order has no effect on the result, since each field is assigned on its own.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class CouponRadioListAdapter$ViewHolder$$ViewBinder<T extends CouponRadioListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_use_des, "field 'tvMoneyUseDes'");
    target.tvMoneyUseDes = finder.castView(view, R.id.tv_money_use_des, "field 'tvMoneyUseDes'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'");
    target.tvCouponTime = finder.castView(view, R.id.tv_coupon_time, "field 'tvCouponTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_use_des, "field 'tvCouponUseDes'");
    target.tvCouponUseDes = finder.castView(view, R.id.tv_coupon_use_des, "field 'tvCouponUseDes'");
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
  }

  /**
   * Clears every field bind assigns, so the holder no longer references the row's views; a field
   * added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {
    target.cbCheck = null;
    target.tvMoney = null;
    target.tvMoneyUseDes = null;
    target.tvCouponName = null;
    target.tvCouponTime = null;
    target.tvCouponUseDes = null;
    target.linParentContainer = null;
  }
}
