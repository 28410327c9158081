/*
 * Connects SelectInterestActivity's annotated fields to the views found by id in the given source.
 * Taps on the submit view reach the activity's onViewClicked through a debouncing listener. unbind
 * clears both fields so the activity no longer holds the views.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class SelectInterestActivity$$ViewBinder<T extends com.seldenia.jameic.view.account.SelectInterestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectinterest_rv, "field 'selectinterestRv'");
    target.selectinterestRv = finder.castView(view, R.id.selectinterest_rv, "field 'selectinterestRv'");
    // The view found here both fills the field and receives the click listener, which is why the
    // lookup message names both the field and the method.
    view = finder.findRequiredView(source, R.id.selectinterest_submint_tv, "field 'selectinterestSubmintTv' and method 'onViewClicked'");
    target.selectinterestSubmintTv = finder.castView(view, R.id.selectinterest_submint_tv, "field 'selectinterestSubmintTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.selectinterestRv = null;
    target.selectinterestSubmintTv = null;
  }
}
