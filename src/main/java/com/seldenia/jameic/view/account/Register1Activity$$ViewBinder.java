/*
 * Connects Register1Activity to its layout. bind looks up each view by resource id, casts it into
 * the matching field of the target, and routes clicks on four of the views to the target's handler
 * methods. unbind clears the fields again. bind must run after the activity's content view is set,
 * because every lookup searches the given source.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the layout has no
    // view with this id, so every view looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.m_et_phone_code, "field 'mEtPhoneCode'");
    target.mEtPhoneCode = finder.castView(view, R.id.m_et_phone_code, "field 'mEtPhoneCode'");
    // The same view both fills mTvGetVcode and receives a click listener; the local view variable
    // is reused for each lookup.
    view = finder.findRequiredView(source, R.id.tv_get_vcode, "field 'mTvGetVcode' and method 'onTvGetVcodeClicked'");
    target.mTvGetVcode = finder.castView(view, R.id.tv_get_vcode, "field 'mTvGetVcode'");
    // Clicks pass through ButterKnife's debouncing listener before doClick forwards them to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTvGetVcodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.iv_pwd_show, "field 'mIvPwdShow' and method 'onViewClicked'");
    target.mIvPwdShow = finder.castView(view, R.id.iv_pwd_show, "field 'mIvPwdShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onBtnRegisterClicked'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnRegisterClicked();
      }
    });
    // tv_register_agreement only gets a click listener and no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "method 'onTvRegisterAgreementClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTvRegisterAgreementClicked();
      }
    });
  }

  /**
   * Nulls only the fields set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPwd = null;
    target.mEtPhoneCode = null;
    target.mTvGetVcode = null;
    target.mTvPhone = null;
    target.mIvPwdShow = null;
    target.mBtnRegister = null;
  }
}
