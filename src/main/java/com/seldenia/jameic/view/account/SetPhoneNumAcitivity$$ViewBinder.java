/*
 * Connects SetPhoneNumAcitivity's six annotated fields to the views found by id in the given
 * source. Two of them, the verification-code view and the submit view, are wired to the activity's
 * single onViewClicked. Both listeners pass the tapped view, so the activity tells the two apart
 * by its id. unbind sets all six fields back to null.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class SetPhoneNumAcitivity$$ViewBinder<T extends com.seldenia.jameic.view.account.SetPhoneNumAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.setphonenum_old_phone_tv, "field 'setphonenumOldPhoneTv'");
    target.setphonenumOldPhoneTv = finder.castView(view, R.id.setphonenum_old_phone_tv, "field 'setphonenumOldPhoneTv'");
    view = finder.findRequiredView(source, R.id.setphonenum_new_phone_et, "field 'setphonenumNewPhoneEt'");
    target.setphonenumNewPhoneEt = finder.castView(view, R.id.setphonenum_new_phone_et, "field 'setphonenumNewPhoneEt'");
    view = finder.findRequiredView(source, R.id.setphonenum_validate_et, "field 'setphonenumValidateEt'");
    target.setphonenumValidateEt = finder.castView(view, R.id.setphonenum_validate_et, "field 'setphonenumValidateEt'");
    view = finder.findRequiredView(source, R.id.setphonenum_validate_tv, "field 'setphonenumValidateTv' and method 'onViewClicked'");
    target.setphonenumValidateTv = finder.castView(view, R.id.setphonenum_validate_tv, "field 'setphonenumValidateTv'");
    // Debouncing drops clicks that arrive too soon after one already handled. The activity adds
    // its own fast-double-click check for the code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused, so each listener is attached before the variable moves on to
    // the next lookup.
    view = finder.findRequiredView(source, R.id.setphonenum_submit_tv, "field 'setphonenumSubmitTv' and method 'onViewClicked'");
    target.setphonenumSubmitTv = finder.castView(view, R.id.setphonenum_submit_tv, "field 'setphonenumSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.setphonenumOldPhoneTv = null;
    target.setphonenumNewPhoneEt = null;
    target.setphonenumValidateEt = null;
    target.setphonenumValidateTv = null;
    target.setphonenumSubmitTv = null;
  }
}
