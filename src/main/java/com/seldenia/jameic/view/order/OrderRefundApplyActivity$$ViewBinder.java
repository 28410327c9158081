/*
 * Connects OrderRefundApplyActivity to its layout. bind fetches the eight required views by id,
 * casts them to the declared field types and assigns them, then routes clicks on the submit button
 * to onViewClicked. unbind sets those eight fields back to null. The quoted strings appear only in
 * the error thrown when a view is missing or has the wrong type.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class OrderRefundApplyActivity$$ViewBinder<T extends OrderRefundApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws rather than returning null if the id is absent from the inflated layout,
    // so the activity can use these fields without null checks once bind returns.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    target.mTvGoodsNum = finder.castView(view, R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_money, "field 'mTvGoodsMoney'");
    target.mTvGoodsMoney = finder.castView(view, R.id.m_tv_goods_money, "field 'mTvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_money, "field 'mTvRefundMoney'");
    target.mTvRefundMoney = finder.castView(view, R.id.m_tv_refund_money, "field 'mTvRefundMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_refund_detail, "field 'mTvRefundDetail'");
    target.mTvRefundDetail = finder.castView(view, R.id.m_tv_refund_detail, "field 'mTvRefundDetail'");
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_btn_submit, "method 'onViewClicked'");
    // The debouncing listener drops extra taps within the same frame, and onViewClicked adds its
    // own fast double-click check on top.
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
    target.mActionBar = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsMoney = null;
    target.mTvRefundMoney = null;
    target.mTvRefundDetail = null;
    target.mEtContent = null;
  }
}
