/*
 * Connects a NoteFragment to its layout: bind finds the required view with id m_lin_empty_view in
 * source, casts it and stores it in mLinEmptyView, and unbind sets that field back to null.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class NoteFragment$$ViewBinder<T extends com.seldenia.jameic.view.beautifulsaid.fragment.NoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
    target.mLinEmptyView = finder.castView(view, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mLinEmptyView = null;
  }
}
