/*
 * Finds the list and the action bar by id for the other-page screen and stores them in the target;
 * a missing id fails with the quoted field description. unbind nulls both fields, so the
 * activity's callbacks can detect that the screen is gone.
 */
package com.seldenia.jameic.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorOtherPageActivity$$ViewBinder<T extends FloorOtherPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override
  public void unbind(T target) {
    target.mXListView = null;
    target.mActionBar = null;
  }
}
