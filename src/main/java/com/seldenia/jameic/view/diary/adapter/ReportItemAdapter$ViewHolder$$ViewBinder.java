/*
 * Connects the report row holder's three view fields to their views by id in the inflated layout,
 * and sets them to null on unbind.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class ReportItemAdapter$ViewHolder$$ViewBinder<T extends ReportItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming its field when the id is missing or the view cannot
    // be cast to the field's type, so all three ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.item_report_item_name, "field 'itemReportItemName'");
    target.itemReportItemName = finder.castView(view, R.id.item_report_item_name, "field 'itemReportItemName'");
    view = finder.findRequiredView(source, R.id.item_report_item_select, "field 'itemReportItemSelect'");
    target.itemReportItemSelect = finder.castView(view, R.id.item_report_item_select, "field 'itemReportItemSelect'");
    view = finder.findRequiredView(source, R.id.item_report_item_ll, "field 'itemReportItemLl'");
    target.itemReportItemLl = finder.castView(view, R.id.item_report_item_ll, "field 'itemReportItemLl'");
  }

  /**
   * Clears all three fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemReportItemName = null;
    target.itemReportItemSelect = null;
    target.itemReportItemLl = null;
  }
}
