/*
 * Wires OrderIntegralResultctivity to its layout for ButterKnife. bind finds five required views
 * by id, casts them into the target's fields, and attaches debounced click listeners to two
 * buttons. Both buttons call target.onViewClicked, which tells them apart by id. unbind clears the
 * five view fields but leaves the listeners on the buttons.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderIntegralResultctivity$$ViewBinder<T extends OrderIntegralResultctivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_iv_pay_result, "field 'mIvPayResult'");
        target.mIvPayResult = finder.castView(view, R.id.m_iv_pay_result, "field 'mIvPayResult'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_result, "field 'mTvPayResult'");
        target.mTvPayResult = finder.castView(view, R.id.m_tv_pay_result, "field 'mTvPayResult'");
        view = finder.findRequiredView(source, R.id.m_tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.m_tv_pay_type, "field 'mTvPayType'");
        // The field name mTyPayTime and the id m_ty_pay_time are used as they stand. A rename must
        // change the binder, the activity field and the layout id together.
        view = finder.findRequiredView(source, R.id.m_ty_pay_time, "field 'mTyPayTime'");
        target.mTyPayTime = finder.castView(view, R.id.m_ty_pay_time, "field 'mTyPayTime'");
        view = finder.findRequiredView(source, R.id.m_btn_to_order, "method 'onViewClicked'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_btn_to_main, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.mIvPayResult = null;
        target.mTvPayResult = null;
        target.mTvPayType = null;
        target.mTyPayTime = null;
    }
}
