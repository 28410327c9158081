/*
 * Looks up the five views of the pay-password dialog layout by resource id, stores them in the
 * ViewHolder fields, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * layout missing any id fails during bind instead of leaving a null field. castView then converts
 * each view to the field's declared type, and the description string names that field in error
 * messages.
 */
package com.seldenia.jameic.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.NumKeyBoard;
import com.seldenia.jameic.widget.PasswordEditTextView;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public class IntputPayPasWordDialog$ViewHolder$$ViewBinder<T extends IntputPayPasWordDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
    // The source is the inflated dialog view that the ViewHolder constructor passes to
    // ButterKnife.bind.
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.dialog_inputpay_back, "field 'dialogInputpayBack'");
      target.dialogInputpayBack = finder.castView(view, R.id.dialog_inputpay_back, "field 'dialogInputpayBack'");
      view = finder.findRequiredView(source, R.id.dialog_inputpay_price, "field 'dialogInputpayPrice'");
      target.dialogInputpayPrice = finder.castView(view, R.id.dialog_inputpay_price, "field 'dialogInputpayPrice'");
      view = finder.findRequiredView(source, R.id.dialog_inputpay_petv, "field 'dialogInputpayPetv'");
      target.dialogInputpayPetv = finder.castView(view, R.id.dialog_inputpay_petv, "field 'dialogInputpayPetv'");
      view = finder.findRequiredView(source, R.id.dialog_inputpay_comfit, "field 'dialogInputpayComfit'");
      target.dialogInputpayComfit = finder.castView(view, R.id.dialog_inputpay_comfit, "field 'dialogInputpayComfit'");
      view = finder.findRequiredView(source, R.id.dialog_inputpay_nkb, "field 'dialogInputpayNkb'");
      target.dialogInputpayNkb = finder.castView(view, R.id.dialog_inputpay_nkb, "field 'dialogInputpayNkb'");
    }

    // Nulling every field drops the holder's references to the dialog's views once it is unbound.
    @Override public void unbind(T target) {
      target.dialogInputpayBack = null;
      target.dialogInputpayPrice = null;
      target.dialogInputpayPetv = null;
      target.dialogInputpayComfit = null;
      target.dialogInputpayNkb = null;
    }
  }
