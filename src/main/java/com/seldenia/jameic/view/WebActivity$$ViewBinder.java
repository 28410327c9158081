/*
 * Wires WebActivity's action bar and WebView fields from the inflated layout by id.
 * findRequiredView throws when an id is absent, and unbind clears both fields.
 */
package com.seldenia.jameic.view;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Binds the title bar and the WebView of WebActivity.
 */
public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mWebView = null;
  }
}
