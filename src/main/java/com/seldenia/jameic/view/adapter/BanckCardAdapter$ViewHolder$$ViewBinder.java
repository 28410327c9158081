/*
 * Binds the six view fields of a BanckCardAdapter.ViewHolder to views under a row's root, and
 * clears them on unbind. For each id, bind looks up a required view and casts it to the field's
 * declared type. The quoted field name is the label used if that lookup or cast fails.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class BanckCardAdapter$ViewHolder$$ViewBinder<T extends BanckCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
    target.viewParent = finder.castView(view, R.id.view_parent, "field 'viewParent'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tv_card_no, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.item_del, "field 'itemDel'");
    target.itemDel = finder.castView(view, R.id.item_del, "field 'itemDel'");
  }

  /**
   * Nulls each field that bind assigned, so the holder stops referencing the row's views. A field
   * added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {
    target.viewParent = null;
    target.ivImg = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvCardNo = null;
    target.itemDel = null;
  }
}
