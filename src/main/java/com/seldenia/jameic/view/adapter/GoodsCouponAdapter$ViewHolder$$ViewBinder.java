/*
 * Wires the coupon row holder's fields to views in an inflated coupon row and clears them again.
 * bind looks up each id with findRequiredView, which fails naming the field when the id is
 * missing, and castView casts the result to the field's type. unbind nulls the same eight fields.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GoodsCouponAdapter$ViewHolder$$ViewBinder<T extends GoodsCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two RelativeLayout halves are bound first; the coupon adapter swaps their backgrounds by
    // receive state.
    view = finder.findRequiredView(source, R.id.rl_left_bg, "field 'rlLeftBg'");
    target.rlLeftBg = finder.castView(view, R.id.rl_left_bg, "field 'rlLeftBg'");
    view = finder.findRequiredView(source, R.id.rl_right_bg, "field 'rlRightBg'");
    target.rlRightBg = finder.castView(view, R.id.rl_right_bg, "field 'rlRightBg'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_money_tv, "field 'itemMineredenvelopesMoneyTv'");
    target.itemMineredenvelopesMoneyTv = finder.castView(view, R.id.item_mineredenvelopes_money_tv, "field 'itemMineredenvelopesMoneyTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_condition_tv, "field 'itemMineredenvelopesConditionTv'");
    target.itemMineredenvelopesConditionTv = finder.castView(view, R.id.item_mineredenvelopes_condition_tv, "field 'itemMineredenvelopesConditionTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_type_tv, "field 'itemMineredenvelopesTypeTv'");
    target.itemMineredenvelopesTypeTv = finder.castView(view, R.id.item_mineredenvelopes_type_tv, "field 'itemMineredenvelopesTypeTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_time_tv, "field 'itemMineredenvelopesTimeTv'");
    target.itemMineredenvelopesTimeTv = finder.castView(view, R.id.item_mineredenvelopes_time_tv, "field 'itemMineredenvelopesTimeTv'");
    // The receive view is cast to Button, as the holder declares it, so the layout must use a
    // Button or a subclass at this id.
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_receive_tv, "field 'itemMineredenvelopesReceiveTv'");
    target.itemMineredenvelopesReceiveTv = finder.castView(view, R.id.item_mineredenvelopes_receive_tv, "field 'itemMineredenvelopesReceiveTv'");
    // This field is bound to item_mineredenvelopes_type, a different id from
    // item_mineredenvelopes_type_tv bound just above.
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_type, "field 'itemMineredenvelopesTv'");
    target.itemMineredenvelopesTv = finder.castView(view, R.id.item_mineredenvelopes_type, "field 'itemMineredenvelopesTv'");
  }

  /**
   * Clears each field bind sets, so a newly bound field needs its own line here too.
   */
  @Override
  public void unbind(T target) {
    target.rlLeftBg = null;
    target.rlRightBg = null;
    target.itemMineredenvelopesMoneyTv = null;
    target.itemMineredenvelopesConditionTv = null;
    target.itemMineredenvelopesTypeTv = null;
    target.itemMineredenvelopesTimeTv = null;
    target.itemMineredenvelopesReceiveTv = null;
    target.itemMineredenvelopesTv = null;
  }
}
