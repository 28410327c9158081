/*
 * Connects the six view fields of HospitalBrandAdapter.ViewHolder to the children of a brand row,
 * and clears them again. bind runs from the holder's constructor, before getView sizes the image
 * and fills the texts. unbind sets each field back to null.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospitalBrandAdapter$ViewHolder$$ViewBinder<T extends com.seldenia.jameic.view.adapter.HospitalBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up by id and cast to its declared type, so a missing id or a view of
    // another type fails here, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_belonged_company, "field 'tvBelongedCompany'");
    target.tvBelongedCompany = finder.castView(view, R.id.tv_belonged_company, "field 'tvBelongedCompany'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivImg = null;
    target.ivIcon = null;
    target.tvCompanyName = null;
    target.tvBelongedCompany = null;
    target.tvTime = null;
  }
}
