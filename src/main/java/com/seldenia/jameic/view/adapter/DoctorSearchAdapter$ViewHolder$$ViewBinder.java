/*
 * Looks up the three text views of a doctor search row by id and stores them in the holder's name,
 * job title and hospital fields. A missing id makes bind throw with the field named in the
 * message. unbind sets all three back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Fills the holder's three texts from the row view.
 */
public class DoctorSearchAdapter$ViewHolder$$ViewBinder<T extends DoctorSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_doctor_search_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_doctor_search_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_search_job, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_doctor_search_job, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_doctor_search_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_doctor_search_hospital, "field 'tvHospital'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvHospital = null;
  }
}
