/*
 * Generated ButterKnife binder for ReportDetailsDialog that copies six views from the bound source
 * into the dialog's package-visible fields and wires three of them to the dialog's onViewClicked.
 * The dialog calls ButterKnife.bind, which reaches bind here; unbind clears the same fields so the
 * dialog stops holding its views.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class ReportDetailsDialog$$ViewBinder<T extends ReportDetailsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout lacking any of these ids fails at
   * bind time with the quoted field and method names in the error, and never leaves a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_report_back, "field 'dialogReportBack' and method 'onViewClicked'");
    target.dialogReportBack = finder.castView(view, R.id.dialog_report_back, "field 'dialogReportBack'");
    // The back, dismiss and submit views share one click handler; DebouncingOnClickListener drops
    // rapid repeat taps before they reach onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, item list and text input are only assigned, since they have no click binding.
    target.dialogReportTitle = finder.castView(finder.findRequiredView(source, R.id.dialog_report_title, "field 'dialogReportTitle'"), R.id.dialog_report_title, "field 'dialogReportTitle'");
    view = finder.findRequiredView(source, R.id.dialog_report_dismiss, "field 'dialogReportDismiss' and method 'onViewClicked'");
    target.dialogReportDismiss = finder.castView(view, R.id.dialog_report_dismiss, "field 'dialogReportDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogReportItem = finder.castView(finder.findRequiredView(source, R.id.dialog_report_item, "field 'dialogReportItem'"), R.id.dialog_report_item, "field 'dialogReportItem'");
    target.dialogReportContext = finder.castView(finder.findRequiredView(source, R.id.dialog_report_context, "field 'dialogReportContext'"), R.id.dialog_report_context, "field 'dialogReportContext'");
    view = finder.findRequiredView(source, R.id.dialog_report_submit, "field 'dialogReportSubmit' and method 'onViewClicked'");
    target.dialogReportSubmit = finder.castView(view, R.id.dialog_report_submit, "field 'dialogReportSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind; only fields are cleared, and no listener is removed.
   */
  @Override public void unbind(T target) {
    target.dialogReportBack = null;
    target.dialogReportTitle = null;
    target.dialogReportDismiss = null;
    target.dialogReportItem = null;
    target.dialogReportContext = null;
    target.dialogReportSubmit = null;
  }
}
