/*
 * Connects DoctorMainActivity's fields and click handlers to the views in its inflated layout.
 * bind looks up each id in source, casts the view to its field's type and stores it on target. For
 * views that also take input, it attaches a listener that forwards to the activity: list item
 * clicks go to onItemClick, and ten clickable ids go to onViewClicked. unbind clears the stored
 * fields again.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The bound type T is DoctorMainActivity or a subclass, so bind can write the activity's
 * package-private fields and call its handlers directly.
 */
public class DoctorMainActivity$$ViewBinder<T extends DoctorMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found and cast before its listener is attached, so a view missing from the layout
   * fails here during binding, not later on a click; the single local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is not in source, and the quoted
    // description names the member that needed it in that error message.
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName'");
    // castView casts to the field's declared type, here a TextView, and uses the same description
    // if the view has another type.
    target.mTvNickName = finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.m_tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.m_tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.m_tv_job_age, "field 'mTvJobAge'");
    target.mTvJobAge = finder.castView(view, R.id.m_tv_job_age, "field 'mTvJobAge'");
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
    view = finder.findRequiredView(source, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    target.mTvAppointmentCount = finder.castView(view, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.m_tv_case_count, "field 'mTvCaseCount'");
    target.mTvCaseCount = finder.castView(view, R.id.m_tv_case_count, "field 'mTvCaseCount'");
    view = finder.findRequiredView(source, R.id.m_lin_lable, "field 'mLinLable'");
    target.mLinLable = finder.castView(view, R.id.m_lin_lable, "field 'mLinLable'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_profiles, "field 'mTvProfiles'");
    target.mTvProfiles = finder.castView(view, R.id.m_tv_profiles, "field 'mTvProfiles'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.m_tv_rankings_count, "field 'mTvRankingsCount'");
    target.mTvRankingsCount = finder.castView(view, R.id.m_tv_rankings_count, "field 'mTvRankingsCount'");
    view = finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.m_scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.m_listview_diary, "field 'mListviewDiary'");
    target.mListviewDiary = finder.castView(view, R.id.m_listview_diary, "field 'mListviewDiary'");
    // The description names both the field and onItemClick, because this one list view is stored
    // and also gets an item listener.
    view = finder.findRequiredView(source, R.id.m_listview_say, "field 'mListviewSay' and method 'onItemClick'");
    target.mListviewSay = finder.castView(view, R.id.m_listview_say, "field 'mListviewSay'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Only the position p2 reaches the activity; the parent, row view and row id are dropped,
        // so onItemClick must look the row up in its own adapter.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_diary_container, "field 'mLinDiaryContainer'");
    target.mLinDiaryContainer = finder.castView(view, R.id.m_lin_diary_container, "field 'mLinDiaryContainer'");
    view = finder.findRequiredView(source, R.id.m_lin_doctor_say_container, "field 'mLinSayContainer'");
    target.mLinSayContainer = finder.castView(view, R.id.m_lin_doctor_say_container, "field 'mLinSayContainer'");
    // The mLinGz view is stored for the follow-state logic and also routed to onViewClicked, which
    // tells it apart by view id.
    view = finder.findRequiredView(source, R.id.lin_gz, "field 'mLinGz' and method 'onViewClicked'");
    target.mLinGz = finder.castView(view, R.id.lin_gz, "field 'mLinGz'");
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it re-enables
    // itself, so a quick double tap calls doClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // linBottom gets no listener; the activity only switches its visibility.
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on, the views are found only to attach click listeners and are not stored. They
    // are still required, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_btn_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_doctor_certificate, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_certificate_of_honor, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_look_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_look_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_look_all_diary, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_appointment, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_online_zx, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the 23 stored view fields, so the target stops referring to the views. The listeners
   * attached in bind stay on the views, and the click-only views are not affected.
   */
  @Override public void unbind(T target) {
    target.mTvNickName = null;
    target.mTvLevel = null;
    target.mTvJobAge = null;
    target.mRatingbar = null;
    target.mTvScoreCount = null;
    target.mTvEffectScore = null;
    target.mTvMajorScore = null;
    target.mTvServiceScore = null;
    target.mTvAppointmentCount = null;
    target.mTvCaseCount = null;
    target.mLinLable = null;
    target.mIvHead = null;
    target.mTvProfiles = null;
    target.mDataLayout = null;
    target.mTvRankingsCount = null;
    target.mScrollview = null;
    target.mListviewDiary = null;
    target.mListviewSay = null;
    target.mLinDiaryContainer = null;
    target.mLinSayContainer = null;
    target.mLinGz = null;
    target.linBottom = null;
    target.ivShare = null;
  }
}
