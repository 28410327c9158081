/*
 * On bind, it finds ClassFragment's empty-state LinearLayout by its view id, and the finder fails
 * if that required view is absent. On unbind, it clears the field again.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mLinEmptyView = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'"), R.id.m_lin_empty_view, "field 'mLinEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.mLinEmptyView = null;
    }
}
