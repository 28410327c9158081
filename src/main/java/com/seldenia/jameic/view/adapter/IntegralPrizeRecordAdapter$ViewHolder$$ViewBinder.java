/*
 * Binds the row widgets of an IntegralPrizeRecordAdapter list item into its ViewHolder, and clears
 * them again. bind looks up each of the seven widgets by resource id in the inflated row and
 * stores it, typed, in the holder field of the same name. unbind nulls those fields afterwards.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class IntegralPrizeRecordAdapter$ViewHolder$$ViewBinder<T extends IntegralPrizeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error whose message carries the quoted field description
        // if the row layout lacks the id. castView likewise reports the field if the found view is
        // not of the declared widget type.
        view = finder.findRequiredView(source, R.id.tv_record_name, "field 'tvRecordName'");
        target.tvRecordName = (TextView) finder.castView(view, R.id.tv_record_name, "field 'tvRecordName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
        target.tvIntegral = (TextView) finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
        view = finder.findRequiredView(source, R.id.btn_to_coupon, "field 'btnToCoupon'");
        target.btnToCoupon = (Button) finder.castView(view, R.id.btn_to_coupon, "field 'btnToCoupon'");
        view = finder.findRequiredView(source, R.id.lin_btn_container, "field 'linBtnContainer'");
        target.linBtnContainer = (LinearLayout) finder.castView(view, R.id.lin_btn_container, "field 'linBtnContainer'");
    }

    /**
     * After this the holder no longer references the row's views. Any use of the holder past this
     * point would dereference null fields.
     */
    @Override public void unbind(T target) {
        target.tvRecordName = null;
        target.tvTime = null;
        target.ivImg = null;
        target.tvContent = null;
        target.tvIntegral = null;
        target.btnToCoupon = null;
        target.linBtnContainer = null;
    }
}
