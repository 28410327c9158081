/*
 * Looks up each view the sign screen needs by resource id, casts it to the type of the matching
 * field on the target activity, stores it there, and connects the sign button's clicks to the
 * activity's onViewClicked. bind must run after the activity's layout is set, because every lookup
 * is required and fails when its id is absent. unbind later clears the same fields in the same
 * order.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern: findRequiredView fetches the view from source and
   * throws, quoting the description, if it is missing; castView then converts it to the field's
   * declared type before assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_iv_indicator, "field 'mIvIndicator'");
    target.mIvIndicator = finder.castView(view, R.id.m_iv_indicator, "field 'mIvIndicator'");
    view = finder.findRequiredView(source, R.id.m_scroll_text_view, "field 'mScrollTextView'");
    target.mScrollTextView = finder.castView(view, R.id.m_scroll_text_view, "field 'mScrollTextView'");
    view = finder.findRequiredView(source, R.id.m_cb_sign_tip, "field 'mCbSignTip'");
    target.mCbSignTip = finder.castView(view, R.id.m_cb_sign_tip, "field 'mCbSignTip'");
    view = finder.findRequiredView(source, R.id.m_tv_inegral, "field 'mTvInegral'");
    target.mTvInegral = finder.castView(view, R.id.m_tv_inegral, "field 'mTvInegral'");
    // The description names both the field and the click method because this single lookup serves
    // both the mBtnSign field and the listener attached just below.
    view = finder.findRequiredView(source, R.id.m_btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
    target.mBtnSign = finder.castView(view, R.id.m_btn_sign, "field 'mBtnSign'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before handing one to doClick. The activity adds its own fast-click check and
    // running-animation check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_zp1_des, "field 'mTvZp1Des'");
    target.mTvZp1Des = finder.castView(view, R.id.m_tv_zp1_des, "field 'mTvZp1Des'");
    view = finder.findRequiredView(source, R.id.m_tv_zp2_des, "field 'mTvZp2Des'");
    target.mTvZp2Des = finder.castView(view, R.id.m_tv_zp2_des, "field 'mTvZp2Des'");
    view = finder.findRequiredView(source, R.id.m_iv_up, "field 'mIvUp'");
    target.mIvUp = finder.castView(view, R.id.m_iv_up, "field 'mIvUp'");
    view = finder.findRequiredView(source, R.id.m_lin_day_container, "field 'mLinDayContainer'");
    target.mLinDayContainer = finder.castView(view, R.id.m_lin_day_container, "field 'mLinDayContainer'");
    view = finder.findRequiredView(source, R.id.m_v_day_weight_begin, "field 'mVDayWeightBegin'");
    // No cast is needed here because mVDayWeightBegin is declared as a plain View; the same holds
    // for mVDayWeightEnd below.
    target.mVDayWeightBegin = view;
    view = finder.findRequiredView(source, R.id.m_tv_sign_day, "field 'mTvSignDay'");
    target.mTvSignDay = finder.castView(view, R.id.m_tv_sign_day, "field 'mTvSignDay'");
    view = finder.findRequiredView(source, R.id.m_v_day_weight_end, "field 'mVDayWeightEnd'");
    target.mVDayWeightEnd = view;
    view = finder.findRequiredView(source, R.id.m_lin_progress_container, "field 'mLinProgressContainer'");
    target.mLinProgressContainer = finder.castView(view, R.id.m_lin_progress_container, "field 'mLinProgressContainer'");
    view = finder.findRequiredView(source, R.id.m_luck_view, "field 'mLuckyPanView'");
    target.mLuckyPanView = finder.castView(view, R.id.m_luck_view, "field 'mLuckyPanView'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding; any later
   * access on the target sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvIndicator = null;
    target.mScrollTextView = null;
    target.mCbSignTip = null;
    target.mTvInegral = null;
    target.mBtnSign = null;
    target.mTvZp1Des = null;
    target.mTvZp2Des = null;
    target.mIvUp = null;
    target.mLinDayContainer = null;
    target.mVDayWeightBegin = null;
    target.mTvSignDay = null;
    target.mVDayWeightEnd = null;
    target.mLinProgressContainer = null;
    target.mLuckyPanView = null;
  }
}
