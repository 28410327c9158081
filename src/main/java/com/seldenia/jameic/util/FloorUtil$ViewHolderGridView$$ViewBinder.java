/*
 * Binds the one grid field of a FloorUtil.ViewHolderGridView, which FloorUtil fills for navigation
 * floors and menu pages, and clears it on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyGridView;

public class FloorUtil$ViewHolderGridView$$ViewBinder<T extends FloorUtil.ViewHolderGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.m_gridView, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    // Nulling the field drops the holder's reference to the grid.
    target.mGridView = null;
  }
}
