/*
 * Connects the twelve views of a SelectDoctorListAdapter doctor row to holder fields on bind and
 * nulls all twelve on unbind. Each view is looked up by id with findRequiredView, which fails with
 * the quoted field name if the id is absent. castView then converts the view to the field's
 * declared type.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;

public class SelectDoctorListAdapter$ViewHolder$$ViewBinder<T extends SelectDoctorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_img is cast to CircleImageView, the holder field's type. castView fails with the field
    // name in its message if the layout holds a view of another class under that id.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_service_money, "field 'tvServiceMoney'");
    // vLine gets no cast because its field is a plain View, so the found view is assigned as is.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    // The radio button is one of the three views the adapter gives its click listener, so this id
    // must resolve for selection from the button to work.
    view = finder.findRequiredView(source, R.id.rb_check_doctor, "field 'rbCheckDoctor'");
    target.rbCheckDoctor = finder.castView(view, R.id.rb_check_doctor, "field 'rbCheckDoctor'");
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.lin_bottom_container, "field 'linBottomContainer'");
    target.linBottomContainer = finder.castView(view, R.id.lin_bottom_container, "field 'linBottomContainer'");
  }

  /**
   * Clears every field bound above so the holder no longer holds the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvLeave = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.tvProject = null;
    target.tvAppointmentCount = null;
    target.tvServiceMoney = null;
    target.vLine = null;
    target.rbCheckDoctor = null;
    target.linParentContainer = null;
    target.linBottomContainer = null;
  }
}
