/*
 * Connects DoctorVerifyActivity's three annotated view fields to its layout for ButterKnife and
 * routes taps on tv_i_know to onViewClicked. Each lookup fails with the quoted description if its
 * id is missing, and unbind sets all three fields to null.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class DoctorVerifyActivity$$ViewBinder<T extends DoctorVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.tv_i_know, "field 'mTvIKnow' and method 'onViewClicked'");
    target.mTvIKnow = finder.castView(view, R.id.tv_i_know, "field 'mTvIKnow'");
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvTop = null;
    target.mTvIKnow = null;
  }
}
