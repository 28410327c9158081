/*
 * Fills the seven view fields of a RedAdapter.ViewHolder from its inflated row and clears them
 * again. bind looks up each id in source through the finder, which fails with the quoted field
 * description when the id is absent, then casts the view to the field's declared type. unbind sets
 * the same seven fields to null. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class RedAdapter$ViewHolder$$ViewBinder<T extends RedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here must exist in the row layout; one missing id stops the bind with an error naming
   * that field, before any later field is set.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_amout, "field 'itemMineredenvelopesAmout'");
    target.itemMineredenvelopesAmout = finder.castView(view, R.id.item_mineredenvelopes_amout, "field 'itemMineredenvelopesAmout'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_rulecontent, "field 'itemMineredenvelopesRulecontent'");
    target.itemMineredenvelopesRulecontent = finder.castView(view, R.id.item_mineredenvelopes_rulecontent, "field 'itemMineredenvelopesRulecontent'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_ll, "field 'itemMineredenvelopesLl'");
    target.itemMineredenvelopesLl = finder.castView(view, R.id.item_mineredenvelopes_ll, "field 'itemMineredenvelopesLl'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_name, "field 'itemMineredenvelopesName'");
    target.itemMineredenvelopesName = finder.castView(view, R.id.item_mineredenvelopes_name, "field 'itemMineredenvelopesName'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_time, "field 'itemMineredenvelopesTime'");
    target.itemMineredenvelopesTime = finder.castView(view, R.id.item_mineredenvelopes_time, "field 'itemMineredenvelopesTime'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_useproductcontent, "field 'itemMineredenvelopesUseproductcontent'");
    target.itemMineredenvelopesUseproductcontent = finder.castView(view, R.id.item_mineredenvelopes_useproductcontent, "field 'itemMineredenvelopesUseproductcontent'");
    view = finder.findRequiredView(source, R.id.item_mineredenvelopes_rl, "field 'itemMineredenvelopesRl'");
    target.itemMineredenvelopesRl = finder.castView(view, R.id.item_mineredenvelopes_rl, "field 'itemMineredenvelopesRl'");
  }

  /**
   * After this call every field reads null, so the holder no longer keeps its views alive.
   */
  @Override public void unbind(T target) {
    target.itemMineredenvelopesAmout = null;
    target.itemMineredenvelopesRulecontent = null;
    target.itemMineredenvelopesLl = null;
    target.itemMineredenvelopesName = null;
    target.itemMineredenvelopesTime = null;
    target.itemMineredenvelopesUseproductcontent = null;
    target.itemMineredenvelopesRl = null;
  }
}
