/*
 * Connects WalletWithdrawalsActivity to its inflated layout. bind looks up ten views by id in
 * source, casts each to the type of the matching field and stores it on target, and unbind sets
 * those same ten fields back to null. The card row, the all-withdrawals text and the withdraw
 * button also get debouncing click listeners that all forward to target.onViewClicked, so that one
 * method tells the three apart by view id. bind must run before the activity reads any of these
 * fields.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class WalletWithdrawalsActivity$$ViewBinder<T extends WalletWithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so a layout missing any of
        // these ten ids fails here at bind time rather than later as a null field. The quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_card_img, "field 'mIvCardImg'");
        target.mIvCardImg = finder.castView(view, R.id.m_card_img, "field 'mIvCardImg'");
        view = finder.findRequiredView(source, R.id.m_tv_card_name, "field 'mTvCardName'");
        target.mTvCardName = finder.castView(view, R.id.m_tv_card_name, "field 'mTvCardName'");
        view = finder.findRequiredView(source, R.id.m_tv_card_no, "field 'mTvCardNo'");
        target.mTvCardNo = finder.castView(view, R.id.m_tv_card_no, "field 'mTvCardNo'");
        // This view is both stored in a field and given a listener, so its description names the
        // field and the click method.
        view = finder.findRequiredView(source, R.id.m_rl_card, "field 'mRlCard' and method 'onViewClicked'");
        target.mRlCard = finder.castView(view, R.id.m_rl_card, "field 'mRlCard'");
        // The debouncing listener ignores further clicks until a re-enable, posted after the
        // previous click, has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.m_et_money, "field 'mEtMoney'");
        target.mEtMoney = finder.castView(view, R.id.m_et_money, "field 'mEtMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_available_money, "field 'mTvAvailableMoney'");
        target.mTvAvailableMoney = finder.castView(view, R.id.m_tv_available_money, "field 'mTvAvailableMoney'");
        view = finder.findRequiredView(source, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals' and method 'onViewClicked'");
        target.tvAllWithdrawals = finder.castView(view, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.m_btn_withdrawals, "field 'mBtnWithdrawals' and method 'onViewClicked'");
        target.mBtnWithdrawals = finder.castView(view, R.id.m_btn_withdrawals, "field 'mBtnWithdrawals'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_min_money, "field 'mTvMinMoney'");
        target.mTvMinMoney = finder.castView(view, R.id.m_tv_min_money, "field 'mTvMinMoney'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners set in bind stay on the views, and
        // through them the views still hold target.
        target.mActionBar = null;
        target.mIvCardImg = null;
        target.mTvCardName = null;
        target.mTvCardNo = null;
        target.mRlCard = null;
        target.mEtMoney = null;
        target.mTvAvailableMoney = null;
        target.tvAllWithdrawals = null;
        target.mBtnWithdrawals = null;
        target.mTvMinMoney = null;
    }
}
