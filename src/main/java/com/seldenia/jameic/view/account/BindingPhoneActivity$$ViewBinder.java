/*
 * Connects a BindingPhoneActivity to its layout. bind finds eight required views by id and casts
 * each one into the matching activity field. The back button, the send-code text and the confirm
 * text each get a click listener that passes the clicked view to the activity's onViewClicked,
 * which tells them apart by id. unbind clears the eight fields again.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is missing, so every view named here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bindingphone_back, "field 'bindingphoneBack' and method 'onViewClicked'");
    target.bindingphoneBack = finder.castView(view, R.id.bindingphone_back, "field 'bindingphoneBack'");
    // The listener is set on the current view before the next lookup reuses the variable. The
    // debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bindingphone_title_tv, "field 'bindingphoneTitleTv'");
    target.bindingphoneTitleTv = finder.castView(view, R.id.bindingphone_title_tv, "field 'bindingphoneTitleTv'");
    view = finder.findRequiredView(source, R.id.bindingphone_phonenum_et, "field 'bindingphonePhonenumEt'");
    target.bindingphonePhonenumEt = finder.castView(view, R.id.bindingphone_phonenum_et, "field 'bindingphonePhonenumEt'");
    // This is the same send-code view that the activity's countdown makes unclickable while it
    // runs.
    view = finder.findRequiredView(source, R.id.bindingphone_sendvalidate_tv, "field 'bindingphoneSendvalidateTv' and method 'onViewClicked'");
    target.bindingphoneSendvalidateTv = finder.castView(view, R.id.bindingphone_sendvalidate_tv, "field 'bindingphoneSendvalidateTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView
          );
        }
      });
    // The two container layouts and both edit texts are only stored in fields; they get no
    // listeners.
    view = finder.findRequiredView(source, R.id.bindingphone_phonenum_ll, "field 'bindingphonePhonenumLl'");
    target.bindingphonePhonenumLl = finder.castView(view, R.id.bindingphone_phonenum_ll, "field 'bindingphonePhonenumLl'");
    view = finder.findRequiredView(source, R.id.bindingphone_validate_et, "field 'bindingphoneValidateEt'");
    target.bindingphoneValidateEt = finder.castView(view, R.id.bindingphone_validate_et, "field 'bindingphoneValidateEt'");
    view = finder.findRequiredView(source, R.id.bindingphone_validate_ll, "field 'bindingphoneValidateLl'");
    target.bindingphoneValidateLl = finder.castView(view, R.id.bindingphone_validate_ll, "field 'bindingphoneValidateLl'");
    view = finder.findRequiredView(source, R.id.bindingphone_tobindingphone_tv, "field 'bindingphoneTobindingphoneTv' and method 'onViewClicked'");
    target.bindingphoneTobindingphoneTv = finder.castView(view, R.id.bindingphone_tobindingphone_tv, "field 'bindingphoneTobindingphoneTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.bindingphoneBack = null;
    target.bindingphoneTitleTv = null;
    target.bindingphonePhonenumEt = null;
    target.bindingphoneSendvalidateTv = null;
    target.bindingphonePhonenumLl = null;
    target.bindingphoneValidateEt = null;
    target.bindingphoneValidateLl = null;
    target.bindingphoneTobindingphoneTv = null;
  }
}
