/*
 * Wires the views of an OrderConfirmIntegralActivity to its fields and click handler, and clears
 * those fields again. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. The submit button and the address container
 * each get a DebouncingOnClickListener that forwards the clicked view to the target's
 * onViewClicked. unbind nulls the same fields afterwards, so it only makes sense after bind has
 * run.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderConfirmIntegralActivity$$ViewBinder<T extends OrderConfirmIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error; castView likewise uses it if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_iv_address_icon, "field 'mIvAddressIcon'");
    target.mIvAddressIcon = finder.castView(view, R.id.m_iv_address_icon, "field 'mIvAddressIcon'");
    view = finder.findRequiredView(source, R.id.m_tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.m_tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.m_tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.m_tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_user_address, "field 'mTvUserAddress'");
    target.mTvUserAddress = finder.castView(view, R.id.m_tv_user_address, "field 'mTvUserAddress'");
    view = finder.findRequiredView(source, R.id.m_tv_self_tag, "field 'mTvSelfTag'");
    target.mTvSelfTag = finder.castView(view, R.id.m_tv_self_tag, "field 'mTvSelfTag'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    target.mTvGoodsNum = finder.castView(view, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'");
    target.mTvGoodsIntegral = finder.castView(view, R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'");
    view = finder.findRequiredView(source, R.id.m_tv_order_integral, "field 'mTvOrderIntegral'");
    target.mTvOrderIntegral = finder.castView(view, R.id.m_tv_order_integral, "field 'mTvOrderIntegral'");
    // One lookup serves both the mBtnSubmit field and the click binding, so the local view is used
    // for the listener below before it is reassigned.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The listener filters rapid repeated clicks, then passes the clicked view on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_user_container, "field 'mLinUserContainer'");
    target.mLinUserContainer = finder.castView(view, R.id.m_lin_user_container, "field 'mLinUserContainer'");
    // The address container has no field; it is looked up only to attach the click listener, which
    // is why the description mentions just the method.
    view = finder.findRequiredView(source, R.id.lin_address_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity stops holding its views; the address
   * container had no field and needs no reset.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvAddressIcon = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAddress = null;
    target.mTvSelfTag = null;
    target.mTvHospitalName = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsIntegral = null;
    target.mTvOrderIntegral = null;
    target.mBtnSubmit = null;
    target.mLinUserContainer = null;
  }
}
