/*
 * Wires the password-recovery screen's views into the activity's fields by resource id, and routes
 * clicks on three of them to the activity's single `onViewClicked` handler. Each lookup uses
 * `findRequiredView`, which fails with the given field description if the layout lacks that id.
 * `unbind` nulls every field that `bind` assigned, so the activity must not touch them afterwards.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class ForgePwdActivity$$ViewBinder<T extends com.seldenia.jameic.view.account.ForgePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.forgetpwd_back, "field 'forgetpwdBack' and method 'onViewClicked'");
    target.forgetpwdBack = finder.castView(view, R.id.forgetpwd_back, "field 'forgetpwdBack'");
    // A `DebouncingOnClickListener` suppresses rapid repeated taps, so one tap yields one call to
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_title_tv, "field 'forgetpwdTitleTv'");
    target.forgetpwdTitleTv = finder.castView(view, R.id.forgetpwd_title_tv, "field 'forgetpwdTitleTv'");
    view = finder.findRequiredView(source, R.id.forgetpwd_phonenum_et, "field 'forgetpwdPhonenumEt'");
    target.forgetpwdPhonenumEt = finder.castView(view, R.id.forgetpwd_phonenum_et, "field 'forgetpwdPhonenumEt'");
    view = finder.findRequiredView(source, R.id.forgetpwd_sendvalidate_tv, "field 'forgetpwdSendvalidateTv' and method 'onViewClicked'");
    target.forgetpwdSendvalidateTv = finder.castView(view, R.id.forgetpwd_sendvalidate_tv, "field 'forgetpwdSendvalidateTv'");
    // Same target method as the back button; the activity tells the three clickable views apart by
    // `view.getId()`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_phonenum_ll, "field 'forgetpwdPhonenumLl'");
    target.forgetpwdPhonenumLl = finder.castView(view, R.id.forgetpwd_phonenum_ll, "field 'forgetpwdPhonenumLl'");
    view = finder.findRequiredView(source, R.id.forgetpwd_password_et, "field 'forgetpwdPasswordEt'");
    target.forgetpwdPasswordEt = finder.castView(view, R.id.forgetpwd_password_et, "field 'forgetpwdPasswordEt'");
    view = finder.findRequiredView(source, R.id.forgetpwd_password_ll, "field 'forgetpwdPasswordLl'");
    target.forgetpwdPasswordLl = finder.castView(view, R.id.forgetpwd_password_ll, "field 'forgetpwdPasswordLl'");
    view = finder.findRequiredView(source, R.id.forgetpwd_validate_et, "field 'forgetpwdValidateEt'");
    target.forgetpwdValidateEt = finder.castView(view, R.id.forgetpwd_validate_et, "field 'forgetpwdValidateEt'");
    view = finder.findRequiredView(source, R.id.forgetpwd_validate_ll, "field 'forgetpwdValidateLl'");
    target.forgetpwdValidateLl = finder.castView(view, R.id.forgetpwd_validate_ll, "field 'forgetpwdValidateLl'");
    view = finder.findRequiredView(source, R.id.forgetpwd_toforgetpwd_tv, "field 'forgetpwdToforgetpwdTv' and method 'onViewClicked'");
    target.forgetpwdToforgetpwdTv = finder.castView(view, R.id.forgetpwd_toforgetpwd_tv, "field 'forgetpwdToforgetpwdTv'");
    // The confirm/next text view shares the handler too, which switches on its id to pick the
    // current step's action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.forgetpwdBack = null;
    target.forgetpwdTitleTv = null;
    target.forgetpwdPhonenumEt = null;
    target.forgetpwdSendvalidateTv = null;
    target.forgetpwdPhonenumLl = null;
    target.forgetpwdPasswordEt = null;
    target.forgetpwdPasswordLl = null;
    target.forgetpwdValidateEt = null;
    target.forgetpwdValidateLl = null;
    target.forgetpwdToforgetpwdTv = null;
  }
}
