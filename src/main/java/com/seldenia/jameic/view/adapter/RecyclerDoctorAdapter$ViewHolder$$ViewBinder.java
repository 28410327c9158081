/*
 * Connects the eleven view fields of a RecyclerDoctorAdapter row holder to the views of an
 * inflated doctor card, and nulls them all in unbind. Binding runs from ButterKnife.bind in the
 * holder's constructor, so every field is set before onBindViewHolder uses it.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

public class RecyclerDoctorAdapter$ViewHolder$$ViewBinder<T extends RecyclerDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id lin_parent_container is bound to the field spelled linPrentContainer, and the quoted
    // name in error messages follows the field.
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linPrentContainer'");
    target.linPrentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linPrentContainer'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = finder.findRequiredView(source, R.id.tv_job_age, "field 'tvJobAge'");
    target.tvJobAge = finder.castView(view, R.id.tv_job_age, "field 'tvJobAge'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.iv_rz, "field 'ivRz'");
    target.ivRz = finder.castView(view, R.id.iv_rz, "field 'ivRz'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvCaseCount = finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
    // This wrap layout is the container that addGoodsAtTags empties and refills on each bind.
    view = finder.findRequiredView(source, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    target.linGoodsAtContainer = finder.castView(view, R.id.lin_goods_at_container, "field 'linGoodsAtContainer'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
  }

  @Override
  public void unbind(T target) {
    target.linPrentContainer = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLeave = null;
    target.tvJobAge = null;
    target.ratingbar = null;
    target.ivRz = null;
    target.tvAppointmentCount = null;
    target.tvCaseCount = null;
    target.linGoodsAtContainer = null;
    target.tvIntroduction = null;
  }
}
