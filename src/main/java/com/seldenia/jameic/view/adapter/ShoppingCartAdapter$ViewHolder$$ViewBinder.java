/*
 * Binds the five views of a ShoppingCartAdapter hospital row into its holder and nulls them on
 * unbind. Each lookup goes through findRequiredView, which fails with the quoted field name when
 * the id is missing from the row layout. castView then converts the view to the field's type.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;

public class ShoppingCartAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_hospital, "field 'cbHospital'");
    target.cbHospital = finder.castView(view, R.id.cb_hospital, "field 'cbHospital'");
    view = finder.findRequiredView(source, R.id.tv_self_tag, "field 'tvSelfTag'");
    target.tvSelfTag = finder.castView(view, R.id.tv_self_tag, "field 'tvSelfTag'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.lin_hospital_info, "field 'linHospitalInfo'");
    target.linHospitalInfo = finder.castView(view, R.id.lin_hospital_info, "field 'linHospitalInfo'");
    // lv_goods is cast to MyListView, the nested list in which the adapter shows one hospital's
    // goods.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
  }

  /**
   * Clears all five fields bound above.
   */
  @Override public void unbind(T target) {
    target.cbHospital = null;
    target.tvSelfTag = null;
    target.tvHospitalName = null;
    target.linHospitalInfo = null;
    target.lvGoods = null;
  }
}
