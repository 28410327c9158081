/*
 * Connects each view field of OrderEvaluateActivity to the matching view in a layout and later
 * disconnects them. ButterKnife.bind in the activity leads to bind, which for every field finds
 * the view by its resource id in source and casts it to the field's declared type. unbind sets the
 * same fields back to null. The two methods must name the same fields, so a field added to one has
 * to be added to the other.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * The type parameter lets this binder serve OrderEvaluateActivity and its subclasses. It assigns
 * their fields directly, so those fields must not be private.
 */
public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field pairs two calls. findRequiredView fails when the id is absent from source, and
   * castView fails when the view is not of the field's type. The quoted string names the field in
   * that failure message. Every lookup must succeed before the activity touches any field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_leave, "field 'mTvDoctorLeave'");
    target.mTvDoctorLeave = finder.castView(view, R.id.m_tv_doctor_leave, "field 'mTvDoctorLeave'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    target.mIvDoctorHead = finder.castView(view, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    view = finder.findRequiredView(source, R.id.m_ratingbar_effect, "field 'mRatingbarEffect'");
    target.mRatingbarEffect = finder.castView(view, R.id.m_ratingbar_effect, "field 'mRatingbarEffect'");
    view = finder.findRequiredView(source, R.id.m_tv_effect_des, "field 'mTvEffectDes'");
    target.mTvEffectDes = finder.castView(view, R.id.m_tv_effect_des, "field 'mTvEffectDes'");
    view = finder.findRequiredView(source, R.id.m_ratingbar_major, "field 'mRatingbarMajor'");
    target.mRatingbarMajor = finder.castView(view, R.id.m_ratingbar_major, "field 'mRatingbarMajor'");
    view = finder.findRequiredView(source, R.id.m_tv_major_des, "field 'mTvMajorDes'");
    target.mTvMajorDes = finder.castView(view, R.id.m_tv_major_des, "field 'mTvMajorDes'");
    view = finder.findRequiredView(source, R.id.m_ratingbar_service, "field 'mRatingbarService'");
    target.mRatingbarService = finder.castView(view, R.id.m_ratingbar_service, "field 'mRatingbarService'");
    view = finder.findRequiredView(source, R.id.m_tv_service_des, "field 'mTvServiceDes'");
    target.mTvServiceDes = finder.castView(view, R.id.m_tv_service_des, "field 'mTvServiceDes'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_iv_shop_head, "field 'mIvShopHead'");
    target.mIvShopHead = finder.castView(view, R.id.m_iv_shop_head, "field 'mIvShopHead'");
    view = finder.findRequiredView(source, R.id.m_ratingbar_environment, "field 'mRatingbarEnvironment'");
    target.mRatingbarEnvironment = finder.castView(view, R.id.m_ratingbar_environment, "field 'mRatingbarEnvironment'");
    view = finder.findRequiredView(source, R.id.m_tv_environment_des, "field 'mTvEnvironmentDes'");
    target.mTvEnvironmentDes = finder.castView(view, R.id.m_tv_environment_des, "field 'mTvEnvironmentDes'");
    view = finder.findRequiredView(source, R.id.m_tv_content_length, "field 'mTvContentLength'");
    target.mTvContentLength = finder.castView(view, R.id.m_tv_content_length, "field 'mTvContentLength'");
    // mEtContent gets a text watcher in the activity right after binding, so it must be bound here
    // first.
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
  }

  /**
   * Clears every reference that bind set, so the views can be released along with the activity.
   * After this call the fields are null, and any handler that still touches them would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvDoctorLeave = null;
    target.mTvDoctorName = null;
    target.mIvDoctorHead = null;
    target.mRatingbarEffect = null;
    target.mTvEffectDes = null;
    target.mRatingbarMajor = null;
    target.mTvMajorDes = null;
    target.mRatingbarService = null;
    target.mTvServiceDes = null;
    target.mTvHospitalName = null;
    target.mTvShopName = null;
    target.mIvShopHead = null;
    target.mRatingbarEnvironment = null;
    target.mTvEnvironmentDes = null;
    target.mTvContentLength = null;
    target.mEtContent = null;
  }
}
