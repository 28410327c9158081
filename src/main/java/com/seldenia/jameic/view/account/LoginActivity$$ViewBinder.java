/*
 * Connects the login layout's views to the fields of a LoginActivity and routes its clicks to that
 * activity. bind looks up each id in source through the finder, casts the view to the field's type
 * where needed, and stores it on target. For clickable views it also attaches a listener that
 * forwards to target.onViewClicked. unbind sets back to null each field that bind assigned, so the
 * two methods must stay in step whenever a view field is added or removed.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The generic bound lets ButterKnife use this binder for LoginActivity and any subclass of it,
 * writing the package-private fields directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per activity, after the layout has been inflated. source is the object the finder
   * searches for ids. Any lookup that finds no view throws, so every id listed here must exist in
   * the inflated layout, or binding fails before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so that the listener set right after a cast is attached
    // to the view that was just found.
    View view;
    // The description string only feeds the error message for a missing view. It names both the
    // field and the click method, because this view serves both.
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onViewClicked'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    // The debouncing listener drops a rapid repeat click, so a double tap reaches onViewClicked
    // once. All eleven clickable views share the same target method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_regster, "field 'loginRegster' and method 'onViewClicked'");
    target.loginRegster = finder.castView(view, R.id.login_regster, "field 'loginRegster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two fields are declared as plain View, so the found view is stored without a cast.
    target.loginView = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginToaccountSelect = finder.findRequiredView(source, R.id.login_toaccount_select, "field 'loginToaccountSelect'");
    view = finder.findRequiredView(source, R.id.login_toaccount, "field 'loginToaccount' and method 'onViewClicked'");
    target.loginToaccount = finder.castView(view, R.id.login_toaccount, "field 'loginToaccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The selection indicator is bound without a click listener. Only the LinearLayout that
    // follows it reacts to taps.
    target.loginTophoneSelect = finder.findRequiredView(source, R.id.login_tophone_select, "field 'loginTophoneSelect'");
    view = finder.findRequiredView(source, R.id.login_tophone, "field 'loginTophone' and method 'onViewClicked'");
    target.loginTophone = finder.castView(view, R.id.login_tophone, "field 'loginTophone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text inputs and container rows get no listener. The activity only reads them or toggles
    // their visibility.
    view = finder.findRequiredView(source, R.id.login_phonenum_et, "field 'loginPhonenumEt'");
    target.loginPhonenumEt = finder.castView(view, R.id.login_phonenum_et, "field 'loginPhonenumEt'");
    view = finder.findRequiredView(source, R.id.login_sendvalidate_tv, "field 'loginSendvalidateTv' and method 'onViewClicked'");
    target.loginSendvalidateTv = finder.castView(view, R.id.login_sendvalidate_tv, "field 'loginSendvalidateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phonenum_ll, "field 'loginPhonenumLl'");
    target.loginPhonenumLl = finder.castView(view, R.id.login_phonenum_ll, "field 'loginPhonenumLl'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'loginPasswordEt'");
    target.loginPasswordEt = finder.castView(view, R.id.login_password_et, "field 'loginPasswordEt'");
    view = finder.findRequiredView(source, R.id.login_password_ll, "field 'loginPasswordLl'");
    target.loginPasswordLl = finder.castView(view, R.id.login_password_ll, "field 'loginPasswordLl'");
    view = finder.findRequiredView(source, R.id.login_forgetpassword_tv, "field 'loginForgetpasswordTv' and method 'onViewClicked'");
    target.loginForgetpasswordTv = finder.castView(view, R.id.login_forgetpassword_tv, "field 'loginForgetpasswordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_validate_et, "field 'loginValidateEt'");
    target.loginValidateEt = finder.castView(view, R.id.login_validate_et, "field 'loginValidateEt'");
    view = finder.findRequiredView(source, R.id.login_validate_ll, "field 'loginValidateLl'");
    target.loginValidateLl = finder.castView(view, R.id.login_validate_ll, "field 'loginValidateLl'");
    view = finder.findRequiredView(source, R.id.login_notregister_tip_tv, "field 'loginNotregisterTipTv'");
    target.loginNotregisterTipTv = finder.castView(view, R.id.login_notregister_tip_tv, "field 'loginNotregisterTipTv'");
    view = finder.findRequiredView(source, R.id.login_tologin_tv, "field 'loginTologinTv' and method 'onViewClicked'");
    target.loginTologinTv = finder.castView(view, R.id.login_tologin_tv, "field 'loginTologinTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_toweibo_iv, "field 'loginToweiboIv' and method 'onViewClicked'");
    target.loginToweiboIv = finder.castView(view, R.id.login_toweibo_iv, "field 'loginToweiboIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_toqq_iv, "field 'loginToqqIv' and method 'onViewClicked'");
    target.loginToqqIv = finder.castView(view, R.id.login_toqq_iv, "field 'loginToqqIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_toweixin_iv, "field 'loginToweixinIv' and method 'onViewClicked'");
    target.loginToweixinIv = finder.castView(view, R.id.login_toweixin_iv, "field 'loginToweixinIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_agreement_tv, "field 'loginAgreementTv' and method 'onViewClicked'");
    target.loginAgreementTv = finder.castView(view, R.id.login_agreement_tv, "field 'loginAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Drops the activity's references to the views after teardown. Any field read after this call,
   * for example from a late callback, is null.
   */
  @Override public void unbind(T target) {
    target.loginBack = null;
    target.loginRegster = null;
    target.loginView = null;
    target.loginToaccountSelect = null;
    target.loginToaccount = null;
    target.loginTophoneSelect = null;
    target.loginTophone = null;
    target.loginPhonenumEt = null;
    target.loginSendvalidateTv = null;
    target.loginPhonenumLl = null;
    target.loginPasswordEt = null;
    target.loginPasswordLl = null;
    target.loginForgetpasswordTv = null;
    target.loginValidateEt = null;
    target.loginValidateLl = null;
    target.loginNotregisterTipTv = null;
    target.loginTologinTv = null;
    target.loginToweiboIv = null;
    target.loginToqqIv = null;
    target.loginToweixinIv = null;
    target.loginAgreementTv = null;
  }
}
