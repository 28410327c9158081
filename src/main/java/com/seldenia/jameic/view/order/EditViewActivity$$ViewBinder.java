/*
 * Looks up the action bar, the label text and the editable field of the edit screen by resource
 * id, and stores each, cast to its field type, in the target. A missing or mistyped view makes
 * findRequiredView or castView throw, and unbind sets the same three fields back to null.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

public class EditViewActivity$$ViewBinder<T extends com.seldenia.jameic.view.order.EditViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mActionBar = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.m_action_bar, "field 'mActionBar'"), com.seldenia.jameic.R.id.m_action_bar, "field 'mActionBar'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.m_tv_name, "field 'mTvName'"), com.seldenia.jameic.R.id.m_tv_name, "field 'mTvName'");
        target.mEtContent = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.m_et_content, "field 'mEtContent'"), com.seldenia.jameic.R.id.m_et_content, "field 'mEtContent'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.mTvName = null;
        target.mEtContent = null;
    }
}
