/*
 * Connects the six view fields of a ReceiveRedEnvelopesAdapter row holder to the views of an
 * inflated row, and sets them back to null on unbind. ButterKnife reaches bind through the
 * ButterKnife.bind(this, view) call in the holder's constructor, so the fields are set before
 * getView writes to them.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.ColorArcProgressBar;

public class ReceiveRedEnvelopesAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.ReceiveRedEnvelopesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_money_tv, "field 'itemMineredenvelopesMoneyTv'");
    target.itemMineredenvelopesMoneyTv = finder.castView(view, R.id.item_mineredenvelopes_money_tv, "field 'itemMineredenvelopesMoneyTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_condition_tv, "field 'itemMineredenvelopesConditionTv'");
    target.itemMineredenvelopesConditionTv = finder.castView(view, R.id.item_mineredenvelopes_condition_tv, "field 'itemMineredenvelopesConditionTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_type_tv, "field 'itemMineredenvelopesTypeTv'");
    target.itemMineredenvelopesTypeTv = finder.castView(view, R.id.item_mineredenvelopes_type_tv, "field 'itemMineredenvelopesTypeTv'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_time_tv, "field 'itemMineredenvelopesTimeTv'");
    target.itemMineredenvelopesTimeTv = finder.castView(view, R.id.item_mineredenvelopes_time_tv, "field 'itemMineredenvelopesTimeTv'");
    // The arc bar is cast to ColorArcProgressBar, the widget that getView feeds the
    // remaining-count value to.
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_surplus_capb, "field 'itemMineredenvelopesSurplusCapb'");
    target.itemMineredenvelopesSurplusCapb = finder.castView(view, R.id.item_mineredenvelopes_surplus_capb, "field 'itemMineredenvelopesSurplusCapb'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_receive_tv, "field 'itemMineredenvelopesReceiveTv'");
    target.itemMineredenvelopesReceiveTv = finder.castView(view, R.id.item_mineredenvelopes_receive_tv, "field 'itemMineredenvelopesReceiveTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemMineredenvelopesMoneyTv = null;
    target.itemMineredenvelopesConditionTv = null;
    target.itemMineredenvelopesTypeTv = null;
    target.itemMineredenvelopesTimeTv = null;
    target.itemMineredenvelopesSurplusCapb = null;
    target.itemMineredenvelopesReceiveTv = null;
  }
}
