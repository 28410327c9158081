/*
 * Fills the four view fields of the activity's popup ViewHolder from the inflated popup layout and
 * clears them again in unbind. Unlike the activity's binder it attaches no listeners; the activity
 * sets the click handlers on the two text views itself after constructing the holder.
 */
package com.seldenia.jameic.view.receivered;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seldenia.jameic.R;

public class ReceiveRedEnvelopesActivity$ViewHolder$$ViewBinder<T extends ReceiveRedEnvelopesActivity.ViewHolder> implements ViewBinder<T> {
  /**
   * Here source is the popup root view passed in by the ViewHolder constructor, so the ids are
   * resolved inside the popup layout and not in the activity's window.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popu_receiverred_clean_tv, "field 'popuReceiverredCleanTv'");
    target.popuReceiverredCleanTv = finder.castView(view, R.id.popu_receiverred_clean_tv, "field 'popuReceiverredCleanTv'");
    view = finder.findRequiredView(source, R.id.popu_receiverred_sreach_tv, "field 'popuReceiverredSreachTv'");
    target.popuReceiverredSreachTv = finder.castView(view, R.id.popu_receiverred_sreach_tv, "field 'popuReceiverredSreachTv'");
    view = finder.findRequiredView(source, R.id.popu_receiverred_sreach_total_tv, "field 'popuReceiverredSreachTotalTv'");
    target.popuReceiverredSreachTotalTv = finder.castView(view, R.id.popu_receiverred_sreach_total_tv, "field 'popuReceiverredSreachTotalTv'");
    view = finder.findRequiredView(source, R.id.popu_receiverred_sreach_rv, "field 'popuReceiverredSreachRv'");
    target.popuReceiverredSreachRv = finder.castView(view, R.id.popu_receiverred_sreach_rv, "field 'popuReceiverredSreachRv'");
  }

  @Override public void unbind(T target) {
    target.popuReceiverredCleanTv = null;
    target.popuReceiverredSreachTv = null;
    target.popuReceiverredSreachTotalTv = null;
    target.popuReceiverredSreachRv = null;
  }
}
