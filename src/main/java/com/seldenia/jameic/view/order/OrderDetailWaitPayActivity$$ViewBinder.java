/*
 * Wires up the detail screen for an order that is still unpaid. bind looks up nine views by id and
 * stores them in the target activity's fields. It then attaches click handling to three buttons
 * (copy, cancel order and pay), each of which forwards to the activity's single onViewClicked
 * method. unbind nulls the nine view fields and does not touch the buttons.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderDetailWaitPayActivity$$ViewBinder<T extends OrderDetailWaitPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
        target.mLvGoods = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'"), R.id.m_lv_goods, "field 'mLvGoods'");
        target.mTvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'"), R.id.m_tv_order_no, "field 'mTvOrderNo'");
        target.mTvOrderDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_date, "field 'mTvOrderDate'"), R.id.m_tv_order_date, "field 'mTvOrderDate'");
        target.mTvOrderPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_phone, "field 'mTvOrderPhone'"), R.id.m_tv_order_phone, "field 'mTvOrderPhone'");
        target.tvInstalmentAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'"), R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
        target.tvInstalmentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'"), R.id.tv_instalment_count, "field 'tvInstalmentCount'");
        target.mTvTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_total_money, "field 'mTvTotalMoney'"), R.id.m_tv_total_money, "field 'mTvTotalMoney'");
        target.mTvNeedPayTailMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_need_pay_tail_money, "field 'mTvNeedPayTailMoney'"), R.id.m_tv_need_pay_tail_money, "field 'mTvNeedPayTailMoney'");
        // The three buttons have no fields on the target, so one local variable holds each of them
        // in turn, just long enough to set its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // main thread re-enables them, which keeps a quick double tap from cancelling or paying
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so that the anonymous listener can capture it; the clicked view
                // is passed through so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancel_order, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine view fields are cleared; because the buttons have no fields, nothing here
        // removes their listeners.
        target.mActionBar = null;
        target.mLvGoods = null;
        target.mTvOrderNo = null;
        target.mTvOrderDate = null;
        target.mTvOrderPhone = null;
        target.tvInstalmentAmount = null;
        target.tvInstalmentCount = null;
        target.mTvTotalMoney = null;
        target.mTvNeedPayTailMoney = null;
    }
}
