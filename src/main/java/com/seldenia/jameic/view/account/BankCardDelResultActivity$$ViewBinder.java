/*
 * Binds the unbind-result screen: the action bar goes into mActionBar, and the back button, bound
 * only for clicks, passes taps through a debouncing listener to the no-argument onViewClicked().
 * unbind clears the one field.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class BankCardDelResultActivity$$ViewBinder<T extends BankCardDelResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // Fails with this description if the layout has no btn_back view.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
  }
}
