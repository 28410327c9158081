/*
 * Connects DiarysBookActivity's fields to the views of its inflated layout and clears them again.
 * bind finds each required view by id in the source, casts it to the field's type and stores it on
 * the target. The quoted descriptions name the field in the error ButterKnife raises when a view
 * is missing or has the wrong type. bind must run after the layout is set, and unbind drops the
 * references.
 */
package com.seldenia.jameic.view.diary.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class DiarysBookActivity$$ViewBinder<T extends DiarysBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.creatdiary_diarys_ercv, "field 'creatdiaryDiarysErcv'");
        target.creatdiaryDiarysErcv = (EmptyRecyclerView) finder.castView(view, R.id.creatdiary_diarys_ercv, "field 'creatdiaryDiarysErcv'");
        view = finder.findRequiredView(source, R.id.creatdiary_empty_ll, "field 'creatdiaryEmptyLl'");
        target.creatdiaryEmptyLl = (LinearLayout) finder.castView(view, R.id.creatdiary_empty_ll, "field 'creatdiaryEmptyLl'");
        view = finder.findRequiredView(source, R.id.creatdiary_addnew_LL, "field 'creatdiaryAddnewLL' and method 'onViewClicked'");
        target.creatdiaryAddnewLL = (LinearLayout) finder.castView(view, R.id.creatdiary_addnew_LL, "field 'creatdiaryAddnewLL'");
        // Taps on the add-new row reach onViewClicked through a debouncing listener, which drops
        // repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * Once these fields are nulled the activity no longer holds its views, so any later use of
     * them finds null.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.creatdiaryDiarysErcv = null;
        target.creatdiaryEmptyLl = null;
        target.creatdiaryAddnewLL = null;
        target.refreshLayout = null;
    }
}
