/*
 * Connects OrderPayResultActivity to its layout. bind finds each required view by id and casts it
 * into the target's image and text fields. It then gives both navigation buttons a debouncing
 * listener that calls the same onViewClicked with the clicked view. unbind clears the five view
 * fields.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderPayResultActivity$$ViewBinder<T extends OrderPayResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any of these ids is absent from the layout, findRequiredView fails at bind time with
        // the quoted field or method description.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_iv_pay_result, "field 'mIvPayResult'");
        target.mIvPayResult = finder.castView(view, R.id.m_iv_pay_result, "field 'mIvPayResult'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_result, "field 'mTvPayResult'");
        target.mTvPayResult = finder.castView(view, R.id.m_tv_pay_result, "field 'mTvPayResult'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.m_tv_pay_type, "field 'mTvPayType'");
        view = finder.findRequiredView(source, R.id.m_ty_pay_time, "field 'mTyPayTime'");
        target.mTyPayTime = finder.castView(view, R.id.m_ty_pay_time, "field 'mTyPayTime'");
        view = finder.findRequiredView(source, R.id.m_btn_to_order, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can tell the two buttons apart by
                // id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_btn_to_main, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners on both buttons are left in place.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.mIvPayResult = null;
        target.mTvPayResult = null;
        target.mTvPayType = null;
        target.mTyPayTime = null;
    }
}
