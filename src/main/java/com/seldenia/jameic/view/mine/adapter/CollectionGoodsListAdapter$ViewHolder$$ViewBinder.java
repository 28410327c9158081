/*
 * Looks up each view of a favourites-list row by resource ID and stores it in the matching field
 * of the holder passed in, then clears those same fields on unbind. The holder's constructor calls
 * ButterKnife.bind, which runs bind here for this holder type, so the fields are filled before the
 * adapter reads them. The quoted field names serve only as labels in the error raised when a
 * required view is absent from the row.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class CollectionGoodsListAdapter$ViewHolder$$ViewBinder<T extends CollectionGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. Every lookup is required, so a layout missing any of these
   * twelve IDs fails here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each value is consumed by the next assignment before it is
    // replaced.
    View view;
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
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
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The divider field is declared as a plain View, so it is assigned without the cast check used
    // for the typed widgets.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    target.tvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    target.tvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    view = finder.findRequiredView(source, R.id.lin_instalment_container, "field 'linInstalmentContainer'");
    target.linInstalmentContainer = finder.castView(view, R.id.lin_instalment_container, "field 'linInstalmentContainer'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.m_swml, "field 'mSwml'");
    target.mSwml = finder.castView(view, R.id.m_swml, "field 'mSwml'");
  }

  /**
   * Nulls the same twelve fields that bind set, dropping the holder's references to the row views.
   * The holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvAppointmentCount = null;
    target.tvGoodsPrice = null;
    target.tvInsurance = null;
    target.vLine = null;
    target.tvInstalmentAmount = null;
    target.tvInstalmentCount = null;
    target.linInstalmentContainer = null;
    target.btnDelete = null;
    target.mSwml = null;
  }
}
