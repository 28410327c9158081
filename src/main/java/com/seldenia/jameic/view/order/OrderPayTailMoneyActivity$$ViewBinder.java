/*
 * Wires the tail-payment screen's layout to its activity. bind looks up each required view by id
 * in the given source, casts it to the field's type and stores it on the target. It also sends
 * clicks on both the coupon row and the submit button to the target's single onViewClicked. unbind
 * undoes only the field assignments, setting every view field back to null, and the click
 * listeners stay attached to their views.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * The bound T lets this binder serve the activity or any subclass, since every field and handler
 * it touches is declared on OrderPayTailMoneyActivity.
 */
public class OrderPayTailMoneyActivity$$ViewBinder<T extends OrderPayTailMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. castView then checks the view against the field type, so a layout
    // change that swaps a widget class fails here rather than at a later use.
    target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    target.mTvRedEnvelopes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_red_envelopes, "field 'mTvRedEnvelopes'"), R.id.m_tv_red_envelopes, "field 'mTvRedEnvelopes'");
    View view;
    // This container is fetched once and used twice, cast into its field and also given the click
    // listener, which is why its description names both.
    view = (View) finder.findRequiredView(source, R.id.m_lin_red_envelopes_container, "field 'mLinRedEnvelopesContainer' and method 'onViewClicked'");
    target.mLinRedEnvelopesContainer = (LinearLayout) finder.castView(view, R.id.m_lin_red_envelopes_container, "field 'mLinRedEnvelopesContainer'");
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run its queued reset; onViewClicked adds its own fast-double-click check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntegralDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_integral_des, "field 'mTvIntegralDes'"), R.id.m_tv_integral_des, "field 'mTvIntegralDes'");
    target.mCbIntegral = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.m_cb_integral, "field 'mCbIntegral'"), R.id.m_cb_integral, "field 'mCbIntegral'");
    target.mLinIntegralContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_lin_integral_container, "field 'mLinIntegralContainer'"), R.id.m_lin_integral_container, "field 'mLinIntegralContainer'");
    target.mTvContactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_contact_phone, "field 'mTvContactPhone'"), R.id.m_tv_contact_phone, "field 'mTvContactPhone'");
    target.mTvTtailTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_tail_total_money, "field 'mTvTtailTotalMoney'"), R.id.m_tv_tail_total_money, "field 'mTvTtailTotalMoney'");
    target.mTvDkMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_dk_money, "field 'mTvDkMoney'"), R.id.m_tv_dk_money, "field 'mTvDkMoney'");
    target.mTvRedEnvelopesMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_red_envelopes_money, "field 'mTvRedEnvelopesMoney'"), R.id.m_tv_red_envelopes_money, "field 'mTvRedEnvelopesMoney'");
    target.mTvTotalRealTailMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_total_real_tail_money, "field 'mTvTotalRealTailMoney'"), R.id.m_tv_total_real_tail_money, "field 'mTvTotalRealTailMoney'");
    target.tvInstalmentAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'"), R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    target.tvInstalmentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'"), R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    target.mTvPayMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_pay_money, "field 'mTvPayMoney'"), R.id.m_tv_pay_money, "field 'mTvPayMoney'");
    target.mLvGoods = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'"), R.id.m_lv_goods, "field 'mLvGoods'");
    target.mTvTailMoneyTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_tail_money_txt, "field 'mTvTailMoneyTxt'"), R.id.m_tv_tail_money_txt, "field 'mTvTailMoneyTxt'");
    // The submit button has no field and is looked up only to attach the click, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared, so after this the activity must not touch any bound view, as each of
   * these references is null.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvRedEnvelopes = null;
    target.mLinRedEnvelopesContainer = null;
    target.mTvIntegralDes = null;
    target.mCbIntegral = null;
    target.mLinIntegralContainer = null;
    target.mTvContactPhone = null;
    target.mTvTtailTotalMoney = null;
    target.mTvDkMoney = null;
    target.mTvRedEnvelopesMoney = null;
    target.mTvTotalRealTailMoney = null;
    target.tvInstalmentAmount = null;
    target.tvInstalmentCount = null;
    target.mTvPayMoney = null;
    target.mLvGoods = null;
    target.mTvTailMoneyTxt = null;
  }
}
