/*
 * Connects RegisterActivity to its layout. bind looks up each view by id, casts it into the
 * target's field and attaches click listeners, and unbind sets those fields back to null.
 * register_back, register_sendvalidate_tv and register_toregister_tv share one listener body that
 * passes the clicked view to onViewClicked(View), which tells them apart by id; register_agreement
 * calls the overload with no argument. bind must run after the activity has set its content view.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error quoting the description string when the layout has no view with this id,
    // as for every lookup here.
    view = finder.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onViewClicked'");
    target.registerBack = finder.castView(view, R.id.register_back, "field 'registerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.register_phonenum_et, "field 'registerPhonenumEt'");
    target.registerPhonenumEt = finder.castView(view, R.id.register_phonenum_et, "field 'registerPhonenumEt'");
    view = finder.findRequiredView(source, R.id.register_sendvalidate_tv, "field 'registerSendvalidateTv' and method 'onViewClicked'");
    target.registerSendvalidateTv = finder.castView(view, R.id.register_sendvalidate_tv, "field 'registerSendvalidateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The layout rows are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.register_phonenum_ll, "field 'registerPhonenumLl'");
    target.registerPhonenumLl = finder.castView(view, R.id.register_phonenum_ll, "field 'registerPhonenumLl'");
    view = finder.findRequiredView(source, R.id.register_password_et, "field 'registerPasswordEt'");
    target.registerPasswordEt = finder.castView(view, R.id.register_password_et, "field 'registerPasswordEt'");
    view = finder.findRequiredView(source, R.id.register_password_ll, "field 'registerPasswordLl'");
    target.registerPasswordLl = finder.castView(view, R.id.register_password_ll, "field 'registerPasswordLl'");
    view = finder.findRequiredView(source, R.id.register_validate_et, "field 'registerValidateEt'");
    target.registerValidateEt = finder.castView(view, R.id.register_validate_et, "field 'registerValidateEt'");
    view = finder.findRequiredView(source, R.id.register_validate_ll, "field 'registerValidateLl'");
    target.registerValidateLl = finder.castView(view, R.id.register_validate_ll, "field 'registerValidateLl'");
    view = finder.findRequiredView(source, R.id.register_toregister_tv, "field 'registerToregisterTv' and method 'onViewClicked'");
    target.registerToregisterTv = finder.castView(view, R.id.register_toregister_tv, "field 'registerToregisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The view with id register_agreement_ll goes into the field named registerAgreementTv; the
    // cast must match that field's type.
    view = finder.findRequiredView(source, R.id.register_agreement_ll, "field 'registerAgreementTv'");
    target.registerAgreementTv = finder.castView(view, R.id.register_agreement_ll, "field 'registerAgreementTv'");
    view = finder.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'onViewClicked'");
    target.registerAgreement = finder.castView(view, R.id.register_agreement, "field 'registerAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Calls the no-argument onViewClicked, which opens the agreement page.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears each of the eleven fields set in bind; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.registerBack = null;
    target.registerPhonenumEt = null;
    target.registerSendvalidateTv = null;
    target.registerPhonenumLl = null;
    target.registerPasswordEt = null;
    target.registerPasswordLl = null;
    target.registerValidateEt = null;
    target.registerValidateLl = null;
    target.registerToregisterTv = null;
    target.registerAgreementTv = null;
    target.registerAgreement = null;
  }
}
