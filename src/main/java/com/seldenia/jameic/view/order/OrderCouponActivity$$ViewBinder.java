/*
 * Binds the action bar, list and confirm button of an OrderCouponActivity by resource id and
 * routes confirm clicks through a debouncing listener to the target's onViewClicked. unbind clears
 * the three fields that bind set.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderCouponActivity$$ViewBinder<T extends OrderCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_xlist_view, "field 'mXlistView'");
    target.mXlistView = finder.castView(view, R.id.m_xlist_view, "field 'mXlistView'");
    view = finder.findRequiredView(source, R.id.m_btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.m_btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // The clicked view is not passed on because the target's handler takes no argument and
        // serves only this button.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mXlistView = null;
    target.mBtnSure = null;
  }
}
