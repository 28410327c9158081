/*
 * Binds MessageListActivity's two @Bind fields. bind looks up each required view by id in source
 * and casts it to the field's type; unbind sets both fields to null.
 */
package com.seldenia.jameic.view.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout lacks the id.
        target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
        target.mXlistview = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xlistview, "field 'mXlistview'"), R.id.xlistview, "field 'mXlistview'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.mXlistview = null;
    }
}
