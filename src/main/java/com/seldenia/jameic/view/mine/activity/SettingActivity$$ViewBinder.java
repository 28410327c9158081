/*
 * Connects a SettingActivity instance to the views of its inflated layout. bind looks up each id
 * through the ButterKnife Finder, casts the view to the declared field type and stores it on the
 * target. For the clickable rows it also attaches a debounced listener that forwards the click to
 * the target's single onViewClicked method, which then branches on the view id. unbind clears the
 * same fields again. bind must run after the layout is set on the source, because every lookup is
 * required and fails when the id is absent.
 */
package com.seldenia.jameic.view.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * The class is generic over the target type, so subclasses of SettingActivity can reuse this
 * binder. It writes the fields directly, so they must stay non-private in the activity.
 */
public class SettingActivity$$ViewBinder<T extends com.seldenia.jameic.view.mine.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each block overwrites it, so the listener attached
    // after a lookup belongs to the view found just before it.
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing from the
    // layout, so the layout and this field list must change together.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.setting_setdata_ll, "field 'settingSetdataLl' and method 'onViewClicked'");
    target.settingSetdataLl = (LinearLayout) finder.castView(view, R.id.setting_setdata_ll, "field 'settingSetdataLl'");
    // The debounced listener drops repeated taps that arrive before the previous click has been
    // handled. It then calls onViewClicked with the tapped view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_setphone_ll, "field 'settingSetphoneLl' and method 'onViewClicked'");
    target.settingSetphoneLl = (LinearLayout) finder.castView(view, R.id.setting_setphone_ll, "field 'settingSetphoneLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_setpwd_ll, "field 'settingSetpwdLl' and method 'onViewClicked'");
    target.settingSetpwdLl = (LinearLayout) finder.castView(view, R.id.setting_setpwd_ll, "field 'settingSetpwdLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_ll, "field 'settingHelpLl' and method 'onViewClicked'");
    target.settingHelpLl = (LinearLayout) finder.castView(view, R.id.setting_help_ll, "field 'settingHelpLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text views only display values and get no listener; the rows that enclose them carry the
    // click.
    view = finder.findRequiredView(source, R.id.setting_customerservicephone_tv, "field 'settingCustomerservicephoneTv'");
    target.settingCustomerservicephoneTv = (TextView) finder.castView(view, R.id.setting_customerservicephone_tv, "field 'settingCustomerservicephoneTv'");
    view = finder.findRequiredView(source, R.id.setting_customerservicephone_ll, "field 'settingCustomerservicephoneLl' and method 'onViewClicked'");
    target.settingCustomerservicephoneLl = (LinearLayout) finder.castView(view, R.id.setting_customerservicephone_ll, "field 'settingCustomerservicephoneLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about_ll, "field 'settingAboutLl' and method 'onViewClicked'");
    target.settingAboutLl = (LinearLayout) finder.castView(view, R.id.setting_about_ll, "field 'settingAboutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_updataversion_tv, "field 'settingUpdataversionTv'");
    target.settingUpdataversionTv = (TextView) finder.castView(view, R.id.setting_updataversion_tv, "field 'settingUpdataversionTv'");
    view = finder.findRequiredView(source, R.id.setting_updataversion_ll, "field 'settingUpdataversionLl' and method 'onViewClicked'");
    target.settingUpdataversionLl = (LinearLayout) finder.castView(view, R.id.setting_updataversion_ll, "field 'settingUpdataversionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_cleancache_tv, "field 'settingCleancacheTv'");
    target.settingCleancacheTv = (TextView) finder.castView(view, R.id.setting_cleancache_tv, "field 'settingCleancacheTv'");
    view = finder.findRequiredView(source, R.id.setting_cleancache_ll, "field 'settingCleancacheLl' and method 'onViewClicked'");
    target.settingCleancacheLl = (LinearLayout) finder.castView(view, R.id.setting_cleancache_ll, "field 'settingCleancacheLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout entry is a TextView rather than a row layout, yet it is wired the same way as the
    // rows.
    view = finder.findRequiredView(source, R.id.setting_logout_tv, "field 'settingLogoutTv' and method 'onViewClicked'");
    target.settingLogoutTv = (TextView) finder.castView(view, R.id.setting_logout_tv, "field 'settingLogoutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check box gets no click listener here; the activity attaches its own checked-change
    // listener after binding.
    view = finder.findRequiredView(source, R.id.m_cb_tx, "field 'mCbTx'");
    target.mCbTx = (CheckBox) finder.castView(view, R.id.m_cb_tx, "field 'mCbTx'");
    // These last two rows have no field on the target. They are looked up only to attach the click
    // listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.setting_setpaypwd_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_black_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field so the target stops holding view references; the listeners set during
   * bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.settingSetdataLl = null;
    target.settingSetphoneLl = null;
    target.settingSetpwdLl = null;
    target.settingHelpLl = null;
    target.settingCustomerservicephoneTv = null;
    target.settingCustomerservicephoneLl = null;
    target.settingAboutLl = null;
    target.settingUpdataversionTv = null;
    target.settingUpdataversionLl = null;
    target.settingCleancacheTv = null;
    target.settingCleancacheLl = null;
    target.settingLogoutTv = null;
    target.mCbTx = null;
  }
}
