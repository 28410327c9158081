/*
 * Binds the checkable name and the selection marker of one diary tab onto a
 * FloorUtil.ViewHolderTabItem, and nulls both on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorUtil$ViewHolderTabItem$$ViewBinder<T extends FloorUtil.ViewHolderTabItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.m_view_select, "field 'mViewSelect'");
    // The marker is kept as a plain View with no cast; FloorUtil only toggles its visibility.
    target.mViewSelect = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.mViewSelect = null;
  }
}
