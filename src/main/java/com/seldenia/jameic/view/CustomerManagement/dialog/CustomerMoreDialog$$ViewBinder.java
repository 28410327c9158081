/*
 * Connects a CustomerMoreDialog's views to its fields and sends clicks to its handler, in the
 * ButterKnife binder form. bind looks up each required view in the source and casts it into the
 * target's field. For the four buttons it also installs a debouncing listener that calls
 * onViewClicked, while popLayout is bound without a listener. unbind clears the same five fields,
 * dropping the dialog's view references once binding ends.
 */
package com.seldenia.jameic.view.CustomerManagement.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class CustomerMoreDialog$$ViewBinder<T extends CustomerMoreDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so the layout
        // must contain every id used here.
        view = finder.findRequiredView(source, R.id.dialog_datainfo_btn, "field 'dialogDatainfoBtn' and method 'onViewClicked'");
        target.dialogDatainfoBtn = finder.castView(view, R.id.dialog_datainfo_btn, "field 'dialogDatainfoBtn'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_report_btn, "field 'dialogReportBtn' and method 'onViewClicked'");
        target.dialogReportBtn = finder.castView(view, R.id.dialog_report_btn, "field 'dialogReportBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_remove_btn, "field 'dialogRemoveBtn' and method 'onViewClicked'");
        target.dialogRemoveBtn = finder.castView(view, R.id.dialog_remove_btn, "field 'dialogRemoveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'onViewClicked'");
        target.dialogCancelBtn = finder.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the field is assigned here; popLayout gets no click handling.
        view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
        target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    }
    @Override
    public void unbind(T target) {
        target.dialogDatainfoBtn = null;
        target.dialogReportBtn = null;
        target.dialogRemoveBtn = null;
        target.dialogCancelBtn = null;
        target.popLayout = null;
    }
}
