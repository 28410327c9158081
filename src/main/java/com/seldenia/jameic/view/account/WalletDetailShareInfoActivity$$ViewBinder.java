/*
 * Copies each view of the share-info screen into the matching field of
 * WalletDetailShareInfoActivity, so that ButterKnife.bind on that activity fills its @Bind fields
 * and unbind clears them. The bind method looks up each id in the source through the Finder, then
 * casts the view to the field's declared type. The unbind method sets the same fields back to
 * null. Both methods must list the same fields, and bind must run after the layout holding these
 * ids has been inflated.
 */
package com.seldenia.jameic.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class WalletDetailShareInfoActivity$$ViewBinder<T extends WalletDetailShareInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first requires the view to exist, so a layout lacking one of these ids stops binding
   * with the quoted field name in the error. It then casts the view to the field's type, so the
   * target fields must stay non-private and in this package.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_send_time, "field 'mTvSendTime'");
    target.mTvSendTime = finder.castView(view, R.id.m_tv_send_time, "field 'mTvSendTime'");
    view = finder.findRequiredView(source, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_account_time, "field 'mTvAccountTime'");
    target.mTvAccountTime = finder.castView(view, R.id.m_tv_account_time, "field 'mTvAccountTime'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'mTvAppointmentCount'");
    target.mTvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'mTvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
    target.mTvInsurance = finder.castView(view, R.id.tv_insurance, "field 'mTvInsurance'");
    view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'mTvInstalmentAmount'");
    target.mTvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'mTvInstalmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'mTvInstalmentCount'");
    target.mTvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'mTvInstalmentCount'");
    view = finder.findRequiredView(source, R.id.lin_instalment_container, "field 'mLinInstalmentContainer'");
    target.mLinInstalmentContainer = finder.castView(view, R.id.lin_instalment_container, "field 'mLinInstalmentContainer'");
    // The divider is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVLine = view;
  }

  /**
   * Drops every reference set in bind so the activity no longer holds its views; any field read
   * after this is null.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvHead = null;
    target.mTvSendTime = null;
    target.mTvOrderTime = null;
    target.mTvMoney = null;
    target.mTvAccountTime = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvAppointmentCount = null;
    target.mTvGoodsPrice = null;
    target.mTvInsurance = null;
    target.mTvInstalmentAmount = null;
    target.mTvInstalmentCount = null;
    target.mLinInstalmentContainer = null;
    target.mVLine = null;
  }
}
