/*
 * Binds the red-envelope activity's view fields from a view source by resource id and sends taps
 * on the search icon to the activity's onViewClicked, then clears those fields again in unbind.
 * bind must run once the content view holds these ids. Each lookup is required, so a missing id
 * makes the bind fail instead of leaving a field null.
 */
package com.seldenia.jameic.view.receivered;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class ReceiveRedEnvelopesActivity$$ViewBinder<T extends ReceiveRedEnvelopesActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.receiveredenvelopes_ll, "field 'receiveredenvelopesLl'");
    target.receiveredenvelopesLl = finder.castView(view, R.id.receiveredenvelopes_ll, "field 'receiveredenvelopesLl'");
    view = finder.findRequiredView(source, R.id.receiveredenvelopes_select_type_ll, "field 'receiveredenvelopesSelectTypeLl'");
    target.receiveredenvelopesSelectTypeLl = finder.castView(view, R.id.receiveredenvelopes_select_type_ll, "field 'receiveredenvelopesSelectTypeLl'");
    view = finder.findRequiredView(source, R.id.redenvelopes_sreach_iv, "field 'redenvelopesSreachIv' and method 'onViewClicked'");
    target.redenvelopesSreachIv = finder.castView(view, R.id.redenvelopes_sreach_iv, "field 'redenvelopesSreachIv'");
    // The debouncing listener drops clicks that arrive before its reset is posted back on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.receiveredenvelopes_lv, "field 'receiveredenvelopesLv'");
    target.receiveredenvelopesLv = finder.castView(view, R.id.receiveredenvelopes_lv, "field 'receiveredenvelopesLv'");
    view = finder.findRequiredView(source, R.id.receiveredenvelopes_select_type_hsv, "field 'receiveredenvelopesSelectTypeHsv'");
    target.receiveredenvelopesSelectTypeHsv = finder.castView(view, R.id.receiveredenvelopes_select_type_hsv, "field 'receiveredenvelopesSelectTypeHsv'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the search icon view.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.receiveredenvelopesLl = null;
    target.receiveredenvelopesSelectTypeLl = null;
    target.redenvelopesSreachIv = null;
    target.receiveredenvelopesLv = null;
    target.receiveredenvelopesSelectTypeHsv = null;
  }
}
