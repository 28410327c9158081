/*
 * Fills a MineLevelAdapter.ViewHolder with its three row views. bind looks up each required id in
 * the source view and casts it into the matching field, and unbind clears the same fields. The
 * quoted text names the field in the error raised when an id is missing.
 */
package com.seldenia.jameic.view;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class MineLevelAdapter$ViewHolder$$ViewBinder<T extends MineLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_duthority_icon, "field 'itemDuthorityIcon'");
    target.itemDuthorityIcon = finder.castView(view, R.id.item_duthority_icon, "field 'itemDuthorityIcon'");
    view = finder.findRequiredView(source, R.id.item_duthority_name, "field 'itemDuthorityName'");
    target.itemDuthorityName = finder.castView(view, R.id.item_duthority_name, "field 'itemDuthorityName'");
    view = finder.findRequiredView(source, R.id.item_duthority_remarks, "field 'itemDuthorityRemarks'");
    target.itemDuthorityRemarks = finder.castView(view, R.id.item_duthority_remarks, "field 'itemDuthorityRemarks'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.itemDuthorityIcon = null;
    target.itemDuthorityName = null;
    target.itemDuthorityRemarks = null;
  }
}
