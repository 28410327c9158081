/*
 * Wires an ImageSelectActivity's views: it finds the action bar, grid and confirm button and
 * stores them in the activity's fields. Grid item clicks go to onImageClick and button clicks go
 * to onConfirmClicked, and unbind clears the fields again.
 */
package com.seldenia.jameic.view.image;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * Binds the title bar, the thumbnail grid (item clicks select) and the confirm button.
 */
public class ImageSelectActivity$$ViewBinder<T extends ImageSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field description, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.image_select_grid, "field 'mGridView' and method 'onImageClick'");
    target.mGridView = finder.castView(view, R.id.image_select_grid, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the item position reaches the activity; the parent, view and row id are dropped.
          target.onImageClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.image_select_confirm, "field 'mBtnConfirm' and method 'onConfirmClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.image_select_confirm, "field 'mBtnConfirm'");
    // The debouncing listener drops rapid repeated clicks, so a fast double tap confirms once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onConfirmClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mGridView = null;
    target.mBtnConfirm = null;
  }
}
