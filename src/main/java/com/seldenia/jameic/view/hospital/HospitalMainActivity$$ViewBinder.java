/*
 * Wires HospitalMainActivity's views and clicks. bind looks up each view by resource id in source,
 * casts it into the matching field of target, and hangs listeners on the clickable ones. Those
 * listeners send taps to target.onViewClicked, and send goods-row taps to target.onItemClickGoods
 * with only the position. The quoted description strings name the field or method concerned and
 * appear only in the error raised when a view is missing or of the wrong type. unbind undoes the
 * field assignments but leaves the listeners attached, and bind needs the target's content view to
 * be in place first, since every lookup is required.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The type bound lets a subclass of the activity reuse this binder. The fields and handler methods
 * are reached directly on target, so they cannot be private.
 */
public class HospitalMainActivity$$ViewBinder<T extends com.seldenia.jameic.view.hospital.HospitalMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is cast into its field and then given its
    // listener before the next lookup overwrites the local.
    View view;
    // findRequiredView throws when the id is absent from source, so every id listed here must
    // exist in the activity's layout or binding fails at the first missing one.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    // castView casts to the declared type of the field being assigned. A layout element of another
    // type makes it throw, with the description in the message.
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_say, "field 'mTvHospitalSay'");
    target.mTvHospitalSay = finder.castView(view, R.id.m_tv_hospital_say, "field 'mTvHospitalSay'");
    view = finder.findRequiredView(source, R.id.m_ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.m_ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.m_tv_score_count, "field 'mTvScoreCount'");
    target.mTvScoreCount = finder.castView(view, R.id.m_tv_score_count, "field 'mTvScoreCount'");
    view = finder.findRequiredView(source, R.id.m_tv_effect_score, "field 'mTvEffectScore'");
    target.mTvEffectScore = finder.castView(view, R.id.m_tv_effect_score, "field 'mTvEffectScore'");
    view = finder.findRequiredView(source, R.id.m_tv_major_score, "field 'mTvMajorScore'");
    target.mTvMajorScore = finder.castView(view, R.id.m_tv_major_score, "field 'mTvMajorScore'");
    view = finder.findRequiredView(source, R.id.m_tv_service_score, "field 'mTvServiceScore'");
    target.mTvServiceScore = finder.castView(view, R.id.m_tv_service_score, "field 'mTvServiceScore'");
    view = finder.findRequiredView(source, R.id.m_tv_environment_score, "field 'mTvEnvironmentScore'");
    target.mTvEnvironmentScore = finder.castView(view, R.id.m_tv_environment_score, "field 'mTvEnvironmentScore'");
    view = finder.findRequiredView(source, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    target.mTvAppointmentCount = finder.castView(view, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.m_tv_case_count, "field 'mTvCaseCount'");
    target.mTvCaseCount = finder.castView(view, R.id.m_tv_case_count, "field 'mTvCaseCount'");
    view = finder.findRequiredView(source, R.id.m_tv_docor_count, "field 'mTvDocorCount'");
    target.mTvDocorCount = finder.castView(view, R.id.m_tv_docor_count, "field 'mTvDocorCount'");
    view = finder.findRequiredView(source, R.id.m_tv_rankings_count, "field 'mTvRankingsCount'");
    target.mTvRankingsCount = finder.castView(view, R.id.m_tv_rankings_count, "field 'mTvRankingsCount'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_news, "field 'mTvNews'");
    target.mTvNews = finder.castView(view, R.id.m_tv_news, "field 'mTvNews'");
    // The description names both the field and the method because this view is stored in a field
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress' and method 'onViewClicked'");
    target.mTvHospitalAddress = finder.castView(view, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    // ButterKnife's debouncing listener ignores further clicks on any view using it until its
    // re-enable step, posted on the clicked view, has run. Two fast taps on different buttons here
    // therefore count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The label container gets a field only. Its height is switched later by the m_iv_open click.
    view = finder.findRequiredView(source, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    target.mLinLableContaienr = finder.castView(view, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    view = finder.findRequiredView(source, R.id.m_iv_open, "field 'mIvOpen' and method 'onViewClicked'");
    target.mIvOpen = finder.castView(view, R.id.m_iv_open, "field 'mIvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This lookup feeds both a field and an item listener. The cast below relies on the list view
    // being an AdapterView, which castView has already checked for the field.
    view = finder.findRequiredView(source, R.id.m_listview_goods, "field 'mListviewGoods' and method 'onItemClickGoods'");
    target.mListviewGoods = finder.castView(view, R.id.m_listview_goods, "field 'mListviewGoods'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long rowId
        ) {
          // Only the row position is passed on. Parent, row view and row id are dropped, so the
          // handler must map the position onto its own adapter list.
          target.onItemClickGoods(position);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_look_all_goods, "field 'mTvLookAllGoods' and method 'onViewClicked'");
    target.mTvLookAllGoods = finder.castView(view, R.id.tv_look_all_goods, "field 'mTvLookAllGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hospital_all_doctors, "field 'mTvHospitalAllDoctors' and method 'onViewClicked'");
    target.mTvHospitalAllDoctors = finder.castView(view, R.id.tv_hospital_all_doctors, "field 'mTvHospitalAllDoctors'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The doctor list, both grids, business hours and the certification badge are field-only
    // bindings without listeners.
    view = finder.findRequiredView(source, R.id.m_recyclerView_doctor, "field 'mRecyclerViewDoctor'");
    target.mRecyclerViewDoctor = finder.castView(view, R.id.m_recyclerView_doctor, "field 'mRecyclerViewDoctor'");
    view = finder.findRequiredView(source, R.id.m_gridview_img, "field 'mGridviewImg'");
    target.mGridviewImg = finder.castView(view, R.id.m_gridview_img, "field 'mGridviewImg'");
    view = finder.findRequiredView(source, R.id.m_gridview_lable, "field 'mGridviewLable'");
    target.mGridviewLable = finder.castView(view, R.id.m_gridview_lable, "field 'mGridviewLable'");
    view = finder.findRequiredView(source, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
    target.mTvBusinessHours = finder.castView(view, R.id.m_tv_business_hours, "field 'mTvBusinessHours'");
    view = finder.findRequiredView(source, R.id.m_iv_rz, "field 'mIvRz'");
    target.mIvRz = finder.castView(view, R.id.m_iv_rz, "field 'mIvRz'");
    // Views from here on have no field. They are looked up only to attach a listener, and a
    // missing id still fails the whole bind.
    view = finder.findRequiredView(source, R.id.btn_phone_zx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_online_zx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the others, this view forwards to the shared onViewClicked. The activity's switch
    // decides what each id does.
    view = finder.findRequiredView(source, R.id.lin_gz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_career_license, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_brand_cooperation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_certificate_of_honor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The address icon shares the address text's handler path. Both ids land in the same switch
    // branch.
    view = finder.findRequiredView(source, R.id.m_iv_hospital_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_look_all_doctors, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls exactly the 26 fields that bind assigned, in the same order, so the activity no longer
   * references its views. Listeners set in bind stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mTvHospitalName = null;
    target.mTvHospitalSay = null;
    target.mRatingbar = null;
    target.mTvScoreCount = null;
    target.mTvEffectScore = null;
    target.mTvMajorScore = null;
    target.mTvServiceScore = null;
    target.mTvEnvironmentScore = null;
    target.mTvAppointmentCount = null;
    target.mTvCaseCount = null;
    target.mTvDocorCount = null;
    target.mTvRankingsCount = null;
    target.mIvHead = null;
    target.mTvNews = null;
    target.mTvHospitalAddress = null;
    target.mLinLableContaienr = null;
    target.mIvOpen = null;
    target.mListviewGoods = null;
    target.mTvLookAllGoods = null;
    target.mTvHospitalAllDoctors = null;
    target.mRecyclerViewDoctor = null;
    target.mGridviewImg = null;
    target.mGridviewLable = null;
    target.mTvBusinessHours = null;
    target.mIvRz = null;
  }
}
