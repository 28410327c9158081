/*
 * Binds a DoctorFragment.ViewHolder: bind finds m_grid_view in the source and stores it in
 * mGridView, and unbind sets that field back to null.
 */
package com.seldenia.jameic.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DoctorFragment$ViewHolder$$ViewBinder<T extends DoctorFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.m_grid_view, "field 'mGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mGridView = null;
  }
}
