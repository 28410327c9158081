/*
 * Connects PayPasswordActivity to its layout. bind looks up each required view by id, casts it
 * into the matching field of the target, and attaches click listeners to the back and confirm
 * views. Both listeners call the single onViewClicked handler, which tells them apart by view id.
 * unbind clears the same six fields so the activity no longer holds the views.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class PayPasswordActivity$$ViewBinder<T extends com.seldenia.jameic.view.account.PayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView or castView raises when the
    // id is absent from the layout or the view has the wrong type, so binding fails at once
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.paypassword_back, "field 'paypasswordBack' and method 'onViewClicked'");
    target.paypasswordBack = finder.castView(view, R.id.paypassword_back, "field 'paypasswordBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.paypassword_title, "field 'paypasswordTitle'");
    target.paypasswordTitle = finder.castView(view, R.id.paypassword_title, "field 'paypasswordTitle'");
    view = finder.findRequiredView(source, R.id.paypassword_tip, "field 'paypasswordTip'");
    target.paypasswordTip = finder.castView(view, R.id.paypassword_tip, "field 'paypasswordTip'");
    view = finder.findRequiredView(source, R.id.paypassword_petv, "field 'paypasswordPetv'");
    target.paypasswordPetv = finder.castView(view, R.id.paypassword_petv, "field 'paypasswordPetv'");
    view = finder.findRequiredView(source, R.id.paypassword_nkb, "field 'paypasswordNkb'");
    target.paypasswordNkb = finder.castView(view, R.id.paypassword_nkb, "field 'paypasswordNkb'");
    view = finder.findRequiredView(source, R.id.paypassword_comfit, "field 'paypasswordComfit' and method 'onViewClicked'");
    target.paypasswordComfit = finder.castView(view, R.id.paypassword_comfit, "field 'paypasswordComfit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.paypasswordBack = null;
    target.paypasswordTitle = null;
    target.paypasswordTip = null;
    target.paypasswordPetv = null;
    target.paypasswordNkb = null;
    target.paypasswordComfit = null;
  }
}
