/*
 * Binds the six view fields of a BlackUserAdapter.ViewHolder to views under a row's root, and
 * nulls them again on unbind. Each id is looked up as a required view and cast to the field's
 * declared type. The quoted field name labels the failure if the view is missing or of another
 * type.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class BlackUserAdapter$ViewHolder$$ViewBinder<T extends BlackUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
    target.ivUserSex = finder.castView(view, R.id.iv_user_sex, "field 'ivUserSex'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_leave, "field 'ivUserLeave'");
    target.ivUserLeave = finder.castView(view, R.id.iv_user_leave, "field 'ivUserLeave'");
    view = finder.findRequiredView(source, R.id.tv_user_sign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tv_user_sign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.btn_out_black, "field 'btnOutBlack'");
    target.btnOutBlack = finder.castView(view, R.id.btn_out_black, "field 'btnOutBlack'");
  }

  /**
   * Clears the same six fields that bind sets, so a field added there also needs a line here.
   */
  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.ivUserSex = null;
    target.tvUserName = null;
    target.ivUserLeave = null;
    target.tvUserSign = null;
    target.btnOutBlack = null;
  }
}
