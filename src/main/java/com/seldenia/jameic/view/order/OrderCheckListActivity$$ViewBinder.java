/*
 * Finds the list, action bar and confirm button of an OrderCheckListActivity by id, requiring all
 * three, and sends confirm clicks to onViewClicked through a DebouncingOnClickListener, which
 * ignores further clicks until the current one has been dispatched. unbind nulls the three fields.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderCheckListActivity$$ViewBinder<T extends OrderCheckListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
        target.mListview = (XListView) finder.castView(view, R.id.m_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        // The description names both the field and the method, so the error for a missing btn_sure
        // mentions both of them.
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
        // The listener keeps the final target and stays on the button after unbind, which clears
        // only the fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.mActionBar = null;
        target.mBtnSure = null;
    }
}
