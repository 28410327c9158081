/*
 * Binds the eight views of one order-check row to the fields of an OrderCheckAdapter.ViewHolder,
 * and releases them again. bind finds each view in the source by its resource id with
 * findRequiredView, then casts it to the field's widget type with castView. The string passed with
 * each id names the field, so the error raised for a missing or wrongly typed view says which
 * field failed. unbind sets the same eight fields to null so the holder no longer refers to the
 * row's views.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;

public class OrderCheckAdapter$ViewHolder$$ViewBinder<T extends OrderCheckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds a view and then casts it
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = (LinearLayout) finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.tv_self_tag, "field 'tvSelfTag'");
    target.tvSelfTag = (TextView) finder.castView(view, R.id.tv_self_tag, "field 'tvSelfTag'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = (TextView) finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.rb_hospital, "field 'rbHospital'");
    target.rbHospital = (RadioButton) finder.castView(view, R.id.rb_hospital, "field 'rbHospital'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = (MyListView) finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = (TextView) finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = (TextView) finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
  }

  /**
   * Every field that bind fills is set back to null here, so a field added to bind needs a
   * matching line in this method.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.tvSelfTag = null;
    target.tvHospitalName = null;
    target.rbHospital = null;
    target.lvGoods = null;
    target.tvTime = null;
    target.tvGoodsCount = null;
    target.tvTotalMoney = null;
  }
}
