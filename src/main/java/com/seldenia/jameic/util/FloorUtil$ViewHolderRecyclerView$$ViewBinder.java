/*
 * Binds the RecyclerView of the horizontal scrolling floor onto a
 * FloorUtil.ViewHolderRecyclerView, and clears it on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyRecyclerView;

public class FloorUtil$ViewHolderRecyclerView$$ViewBinder<T extends FloorUtil.ViewHolderRecyclerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is typed as MyRecyclerView, so castView fails if the layout declares another class
    // under this id.
    view = finder.findRequiredView(source, R.id.m_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.m_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
