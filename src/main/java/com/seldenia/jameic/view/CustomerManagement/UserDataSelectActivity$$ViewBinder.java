/*
 * Connects UserDataSelectActivity's annotated fields to views in its layout and wires three of
 * those views to the activity's onViewClicked. bind finds each view in source by resource id,
 * casts it to the field's type and stores it on the target. unbind nulls the same ten fields so
 * the activity stops holding them. bind has to run after the layout is set, because every lookup
 * is required.
 */
package com.seldenia.jameic.view.CustomerManagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class UserDataSelectActivity$$ViewBinder<T extends UserDataSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife raises an error naming the quoted field if the id is
    // not in source. A layout change that drops one of these ids therefore fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.userdataselect_sex_man, "field 'userdataselectSexMan'");
    target.userdataselectSexMan = finder.castView(view, R.id.userdataselect_sex_man, "field 'userdataselectSexMan'");
    view = finder.findRequiredView(source, R.id.userdataselect_sex_weman, "field 'userdataselectSexWeman'");
    target.userdataselectSexWeman = finder.castView(view, R.id.userdataselect_sex_weman, "field 'userdataselectSexWeman'");
    view = finder.findRequiredView(source, R.id.userdataselect_sex, "field 'userdataselectSex'");
    target.userdataselectSex = finder.castView(view, R.id.userdataselect_sex, "field 'userdataselectSex'");
    view = finder.findRequiredView(source, R.id.userdataselect_age, "field 'userdataselectAge'");
    target.userdataselectAge = finder.castView(view, R.id.userdataselect_age, "field 'userdataselectAge'");
    view = finder.findRequiredView(source, R.id.userdataselect_age_ll, "field 'userdataselectAgeLl' and method 'onViewClicked'");
    target.userdataselectAgeLl = finder.castView(view, R.id.userdataselect_age_ll, "field 'userdataselectAgeLl'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap opens the age dialog or address picker only once. All three listeners pass the clicked
    // view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdataselect_address_tv, "field 'userdataselectAddressTv'");
    target.userdataselectAddressTv = finder.castView(view, R.id.userdataselect_address_tv, "field 'userdataselectAddressTv'");
    view = finder.findRequiredView(source, R.id.userdataselect_address, "field 'userdataselectAddress' and method 'onViewClicked'");
    target.userdataselectAddress = finder.castView(view, R.id.userdataselect_address, "field 'userdataselectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdataselect_address_location, "field 'userdataselectAddressLocation' and method 'onViewClicked'");
    target.userdataselectAddressLocation = finder.castView(view, R.id.userdataselect_address_location, "field 'userdataselectAddressLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdataselect_address_ll, "field 'userdataselectAddressLl'");
    target.userdataselectAddressLl = finder.castView(view, R.id.userdataselect_address_ll, "field 'userdataselectAddressLl'");
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.userdataselectSexMan = null;
    target.userdataselectSexWeman = null;
    target.userdataselectSex = null;
    target.userdataselectAge = null;
    target.userdataselectAgeLl = null;
    target.userdataselectAddressTv = null;
    target.userdataselectAddress = null;
    target.userdataselectAddressLocation = null;
    target.userdataselectAddressLl = null;
  }
}
