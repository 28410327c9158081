/*
 * Connects OrderQrCodeActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the declared field type and stores it on the activity, then wires the
 * back button's click to onViewClicked. unbind clears the nine view fields. The quoted strings
 * only name the field or method in the error raised when a lookup or cast fails.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class OrderQrCodeActivity$$ViewBinder<T extends OrderQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout, so
    // every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.m_iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.m_iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.m_tv_timer, "field 'mTvTimer'");
    target.mTvTimer = finder.castView(view, R.id.m_tv_timer, "field 'mTvTimer'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a second tap that arrives before the next frame, so a burst
    // of taps on the back button reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mIvCode = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvDoctorName = null;
    target.mTvHospitalName = null;
    target.mTvGoodsPrice = null;
    target.mTvOrderNo = null;
    target.mTvTimer = null;
    target.mDataLayout = null;
  }
}
