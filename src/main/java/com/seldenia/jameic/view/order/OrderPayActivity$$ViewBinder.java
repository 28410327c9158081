/*
 * Connects OrderPayActivity to its layout. bind finds each required view by id and casts it into
 * the matching field on the target, then wires the pay button to the target's onViewClicked.
 * unbind clears those four fields again.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so a renamed id breaks at bind time.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_money_des, "field 'mTvMoneyDes'");
        target.mTvMoneyDes = finder.castView(view, R.id.m_tv_money_des, "field 'mTvMoneyDes'");
        view = finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession before calling the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listener stays on the pay button.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.mListview = null;
        target.mTvMoney = null;
        target.mTvMoneyDes = null;
    }
}
