/*
 * Finds the list view and data-loading layout of a FragmentOrderWaitPay by id and stores them in
 * its fields, failing if either view is missing; unbind sets both fields back to null.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListView;

public class FragmentOrderWaitPay$$ViewBinder<T extends FragmentOrderWaitPay> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
        target.mListview = (XListView) finder.castView(view, R.id.m_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
        target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.mDataLayout = null;
    }
}
