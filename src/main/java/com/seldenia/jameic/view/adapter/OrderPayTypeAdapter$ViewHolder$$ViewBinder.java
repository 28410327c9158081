/*
 * Attaches the five pay-method row widgets (icon, radio button, name, balance amount and
 * container) to the OrderPayTypeAdapter ViewHolder fields by id, and clears them in unbind. Every
 * lookup is required, so the row layout must contain all five ids with matching widget types.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class OrderPayTypeAdapter$ViewHolder$$ViewBinder<T extends OrderPayTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
        target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
        view = finder.findRequiredView(source, R.id.cb_pay, "field 'cbPay'");
        // cb_pay must be a RadioButton in the layout, matching the holder's field type, or the
        // cast fails here.
        target.cbPay = finder.castView(view, R.id.cb_pay, "field 'cbPay'");
        view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName'");
        target.tvPayName = finder.castView(view, R.id.tv_pay_name, "field 'tvPayName'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.rl_pay_container, "field 'rlPayContainer'");
        target.rlPayContainer = finder.castView(view, R.id.rl_pay_container, "field 'rlPayContainer'");
    }

    /**
     * After unbind the holder keeps no reference to the row's views.
     */
    @Override public void unbind(T target) {
        target.ivPay = null;
        target.cbPay = null;
        target.tvPayName = null;
        target.tvAmount = null;
        target.rlPayContainer = null;
    }
}
