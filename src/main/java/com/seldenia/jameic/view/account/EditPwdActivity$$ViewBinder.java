/*
 * Connects EditPwdActivity's action bar, three password fields and confirm button to its layout
 * for ButterKnife. Confirm taps reach onViewClicked through a debouncing listener. Every lookup is
 * required and fails with the quoted field name when the id is absent, and unbind sets all five
 * fields to null.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class EditPwdActivity$$ViewBinder<T extends EditPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_old_pwd, "field 'mOldPwd'");
    target.mOldPwd = finder.castView(view, R.id.m_old_pwd, "field 'mOldPwd'");
    view = finder.findRequiredView(source, R.id.m_et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.m_et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.m_et_confim_new_pwd, "field 'mEtConfimNewPwd'");
    target.mEtConfimNewPwd = finder.castView(view, R.id.m_et_confim_new_pwd, "field 'mEtConfimNewPwd'");
    // The same view is cast into the field and given the listener, so btnConfirm and the click
    // target are one widget.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Taps that arrive before the first has been handled are dropped here, before the activity's
    // own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfimNewPwd = null;
    target.btnConfirm = null;
  }
}
