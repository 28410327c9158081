/*
 * Fills the three view fields of an OrderPayTailAdapter.ViewHolder and clears them again. bind
 * requires each id to be present and of the declared type, and unbind nulls each field.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;

/**
 * Lets ButterKnife.bind route an OrderPayTailAdapter.ViewHolder to this binder.
 */
public class OrderPayTailAdapter$ViewHolder$$ViewBinder<T extends OrderPayTailAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * mLvGoods must be the project's MyListView in the layout, or the cast check fails and the
   * quoted field name is reported.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.tvSelfTag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_self_tag, "field 'tvSelfTag'"), R.id.tv_self_tag, "field 'tvSelfTag'"));
    holder.tvHospitalName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'"), R.id.tv_hospital_name, "field 'tvHospitalName'"));
    holder.mLvGoods = ((MyListView)finder.castView((View)finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'"), R.id.m_lv_goods, "field 'mLvGoods'"));
  }

  /**
   * Clears the same three fields bind assigned.
   */
  @Override
  public void unbind(T holder)
  {
    holder.tvSelfTag = null;
    holder.tvHospitalName = null;
    holder.mLvGoods = null;
  }
}
