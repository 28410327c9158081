/*
 * Connects LableSelectActivity's fields to the views of its layout. bind finds each required view
 * by id in the source, casts it to the field's type and stores it; unbind sets every field back to
 * null. The search-confirm text and the back image both call the same onViewClicked(View), which
 * tells them apart by view id. The quoted descriptions name the field in the error raised when a
 * view is missing or has the wrong type.
 */
package com.seldenia.jameic.view.diary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

public class LableSelectActivity$$ViewBinder<T extends LableSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.labelselect_search_et, "field 'labelselectSearchEt'");
        target.labelselectSearchEt = (EditText) finder.castView(view, R.id.labelselect_search_et, "field 'labelselectSearchEt'");
        view = finder.findRequiredView(source, R.id.label_search_confirm, "field 'labelSearchConfirm' and method 'onViewClicked'");
        target.labelSearchConfirm = (TextView) finder.castView(view, R.id.label_search_confirm, "field 'labelSearchConfirm'");
        // Quick repeated taps are dropped by the debouncing listener. The clicked view is passed
        // on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.label_selected_llwl, "field 'labelSelectedLlwl'");
        target.labelSelectedLlwl = (LinearLineWrapLayout) finder.castView(view, R.id.label_selected_llwl, "field 'labelSelectedLlwl'");
        view = finder.findRequiredView(source, R.id.label_select_hot_llwl, "field 'labelSelectHotLlwl'");
        target.labelSelectHotLlwl = (LinearLineWrapLayout) finder.castView(view, R.id.label_select_hot_llwl, "field 'labelSelectHotLlwl'");
        view = finder.findRequiredView(source, R.id.label_select_hot_lv, "field 'labelSelectHotLv'");
        target.labelSelectHotLv = (ListView) finder.castView(view, R.id.label_select_hot_lv, "field 'labelSelectHotLv'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Back uses the same handler; its id selects the branch that finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.label_select_hot_ll, "field 'labelSelectHotLl'");
        target.labelSelectHotLl = (LinearLayout) finder.castView(view, R.id.label_select_hot_ll, "field 'labelSelectHotLl'");
    }

    /**
     * Clears all eight bound fields so the activity no longer holds its views after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivSearch = null;
        target.labelselectSearchEt = null;
        target.labelSearchConfirm = null;
        target.labelSelectedLlwl = null;
        target.labelSelectHotLlwl = null;
        target.labelSelectHotLv = null;
        target.ivBack = null;
        target.labelSelectHotLl = null;
    }
}
