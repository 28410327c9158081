/*
 * Looks up each view an OrderConfirmActivity needs by resource id and stores it, cast, in the
 * activity's matching field. It also routes taps on the contact-phone container and the submit
 * button to the activity's onViewClicked. bind has to run before the activity reads any of these
 * fields. unbind sets the same fields back to null.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so a layout missing any of these ids fails during bind instead of leaving a null field
        // to crash later.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_lv_goods, "field 'mLvGoods'");
        target.mLvGoods = finder.castView(view, R.id.m_lv_goods, "field 'mLvGoods'");
        view = finder.findRequiredView(source, R.id.m_tv_contact_phone, "field 'mTvContactPhone'");
        target.mTvContactPhone = finder.castView(view, R.id.m_tv_contact_phone, "field 'mTvContactPhone'");
        view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
        target.tvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
        view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
        target.tvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_money, "field 'mTvPayMoney'");
        target.mTvPayMoney = finder.castView(view, R.id.m_tv_pay_money, "field 'mTvPayMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_tail_money, "field 'mTvTailMoney'");
        target.mTvTailMoney = finder.castView(view, R.id.m_tv_tail_money, "field 'mTvTailMoney'");
        // Both tap targets share one onViewClicked, which branches on the view id, and
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach it.
        view = finder.findRequiredView(source, R.id.lin_contact_phone_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here; the click listeners set in bind stay attached to
        // the views themselves.
        target.mActionBar = null;
        target.mLvGoods = null;
        target.mTvContactPhone = null;
        target.tvInstalmentAmount = null;
        target.tvInstalmentCount = null;
        target.mTvPayMoney = null;
        target.mTvTailMoney = null;
    }
}
