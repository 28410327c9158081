/*
 * Binds the grid view of one inflated type page into a DoctorRankingsActivity.ViewHolder; the
 * lookup is required, so a page layout without that id fails in bind, and unbind clears the field.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorRankingsActivity$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.doctor.DoctorRankingsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mGridView = (com.seldenia.jameic.widget.MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.m_grid_view, "field 'mGridView'"), R.id.m_grid_view, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
