/*
 * Finds each of the twelve views a doctor row holder needs inside a source view and stores them in
 * the holder's fields, then clears the same twelve fields on unbind. bind and unbind name the
 * fields one by one, so a field added to the holder needs a matching lookup here and a matching
 * reset in unbind.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * T is bounded by the adapter's ViewHolder so the binder can assign to its package-private fields
 * directly and be reused for any subclass of it.
 */
public class BrowseRecordsDoctorAdapter$ViewHolder$$ViewBinder<T extends BrowseRecordsDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each pair of calls finds the view by id,
        // failing with the quoted field description when the id is absent from source, then casts
        // it to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
        target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
        view = finder.findRequiredView(source, R.id.iv_rz, "field 'ivRz'");
        target.ivRz = finder.castView(view, R.id.iv_rz, "field 'ivRz'");
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
        target.tvApponintmentCount = finder.castView(view, R.id.tv_apponintment_count, "field 'tvApponintmentCount'");
        view = finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
        target.tvCaseCount = finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
        view = finder.findRequiredView(source, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
        target.linGoodsAtContainer = finder.castView(view, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
        view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
        target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        // The swipe container must be bound like the rest, since the adapter calls quickClose on
        // it every time a row is shown.
        view = finder.findRequiredView(source, R.id.m_swml, "field 'mSwml'");
        target.mSwml = finder.castView(view, R.id.m_swml, "field 'mSwml'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvLeave = null;
        target.ivRz = null;
        target.tvHospitalName = null;
        target.ratingbar = null;
        target.tvApponintmentCount = null;
        target.tvCaseCount = null;
        target.linGoodsAtContainer = null;
        target.linParentContainer = null;
        target.btnDelete = null;
        target.mSwml = null;
    }
}
