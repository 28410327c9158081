/*
 * Binds the refund-row widgets of OrderRefundAdapter's ViewHolder: goods image, goods name, refund
 * money, status text, the cancel-refund button and the row container. bind looks up each id
 * through the Finder and casts the view to its field's type. unbind nulls the same six fields. A
 * layout that lacks any id, or holds a widget of another type, fails during bind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class OrderRefundAdapter$ViewHolder$$ViewBinder<T extends OrderRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
        target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        // btn_cancel_refund and lin_parent_container are the two views the adapter later tags with
        // the row position and listens to for clicks.
        view = finder.findRequiredView(source, R.id.btn_cancel_refund, "field 'btnCancelRefund'");
        target.btnCancelRefund = finder.castView(view, R.id.btn_cancel_refund, "field 'btnCancelRefund'");
        view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
        target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    }

    /**
     * Clearing every field leaves the holder with no view references. It pairs with an earlier
     * bind on the same holder.
     */
    @Override public void unbind(T target) {
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvRefundMoney = null;
        target.tvStatus = null;
        target.btnCancelRefund = null;
        target.linParentContainer = null;
    }
}
