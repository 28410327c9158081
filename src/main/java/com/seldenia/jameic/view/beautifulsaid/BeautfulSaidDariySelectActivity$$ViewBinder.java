/*
 * Binds the action bar and two text views of BeautfulSaidDariySelectActivity into the activity's
 * fields by resource ID, and sends clicks on both text views to the activity's single
 * onViewClicked handler. bind() must run before those fields are used; unbind() sets them back to
 * null.
 */
package com.seldenia.jameic.view.beautifulsaid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BeautfulSaidDariySelectActivity$$ViewBinder<T extends BeautfulSaidDariySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.selece_hot, "field 'seleceHot' and method 'onViewClicked'");
    target.seleceHot = (TextView) finder.castView(view, R.id.selece_hot, "field 'seleceHot'");
    // ButterKnife's DebouncingOnClickListener calls doClick, which passes the tapped view on so
    // onViewClicked can tell the two text views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.selece_all, "field 'seleceAll' and method 'onViewClicked'");
    target.seleceAll = (TextView) finder.castView(view, R.id.selece_all, "field 'seleceAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.seleceHot = null;
    target.seleceAll = null;
  }
}
