/*
 * Binds the three views of a hospital group row into OrderDetailAdapter.ViewHolder: a tag label,
 * the hospital name and a MyListView of goods. unbind clears them again.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;

public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if source lacks an id, so a missing view is reported here with its
     * field name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvSelfTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_self_tag, "field 'tvSelfTag'"), R.id.tv_self_tag, "field 'tvSelfTag'");
        target.tvHospitalName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'"), R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.mLvGoods = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'"), R.id.m_lv_goods, "field 'mLvGoods'");
    }

    /**
     * Clears the same three fields set in bind, leaving the holder without view references.
     */
    @Override
    public void unbind(T target) {
        target.tvSelfTag = null;
        target.tvHospitalName = null;
        target.mLvGoods = null;
    }
}
