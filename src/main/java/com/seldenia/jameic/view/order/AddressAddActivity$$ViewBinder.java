/*
 * Binds the address form's action bar, name, phone, region and detail views into the activity.
 * Clicks on the region text and on lin_dw_container are routed to onViewClicked through debouncing
 * listeners. Each lookup fails if its view is missing from the layout. unbind clears the five
 * fields but leaves the click listeners on the views.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_user_name, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.m_et_user_name, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.m_et_user_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.m_et_user_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = finder.castView(view, R.id.m_tv_address, "field 'mTvAddress'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens the city list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_address_detail, "field 'mEtAddressDetail'");
    target.mEtAddressDetail = finder.castView(view, R.id.m_et_address_detail, "field 'mEtAddressDetail'");
    // lin_dw_container is bound only for its click, so no field holds it.
    view = finder.findRequiredView(source, R.id.lin_dw_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtUserName = null;
    target.mEtUserPhone = null;
    target.mTvAddress = null;
    target.mEtAddressDetail = null;
  }
}
