/*
 * Binds PwdVerificationActivity's action bar and password field by id and routes clicks on the
 * submit button to onViewClicked. The button gets a listener but no field, so unbind clears only
 * the two fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class PwdVerificationActivity$$ViewBinder<T extends com.seldenia.jameic.view.account.PwdVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // Rapid repeat taps are dropped before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPwd = null;
  }
}
