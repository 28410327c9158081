/*
 * Binds three views of one order-confirm row (the self-pickup tag, the hospital name and the
 * nested goods list) into OrderConfirmAdapter.ViewHolder fields. Each view is found by its id and
 * cast to its type, with the field name passed for the error message. unbind sets the three fields
 * back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;

public class OrderConfirmAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the three ids must exist in the row layout, or binding throws before the row can be
    // shown.
    view = finder.findRequiredView(source, R.id.tv_self_tag, "field 'tvSelfTag'");
    target.tvSelfTag = (TextView) finder.castView(view, R.id.tv_self_tag, "field 'tvSelfTag'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = (TextView) finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'");
    target.mLvGoods = (MyListView) finder.castView(view, R.id.m_lv_goods, "field 'mLvGoods'");
  }

  @Override public void unbind(T target) {
    target.tvSelfTag = null;
    target.tvHospitalName = null;
    target.mLvGoods = null;
  }
}
