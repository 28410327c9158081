/*
 * Looks up the fourteen views that the points-exchange order detail screen needs inside the given
 * source and stores each one in the matching field of the target activity. unbind later clears
 * those same fields. ButterKnife calls bind with a Finder and the root to search. findRequiredView
 * raises an error that names the quoted field when an id is absent, and castView converts the
 * found view to the field's type, naming the same field if the type does not match. bind must run
 * before the activity reads any of these fields, and after unbind every one of them is null again.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * Typed on T so that one binder serves OrderDetailIntegralActivity and any subclass of it, which
 * is why every write goes through target.
 */
public class OrderDetailIntegralActivity$$ViewBinder<T extends OrderDetailIntegralActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line uses the id twice, once for the lookup and once for castView, so that either
        // failure can report both the id and the field; the quoted string is used only in such
        // error messages.
        target.mActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
        target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_user_name, "field 'mTvUserName'"), R.id.m_tv_user_name, "field 'mTvUserName'");
        target.mTvUserPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_user_phone, "field 'mTvUserPhone'"), R.id.m_tv_user_phone, "field 'mTvUserPhone'");
        target.mTvUserAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_user_address, "field 'mTvUserAddress'"), R.id.m_tv_user_address, "field 'mTvUserAddress'");
        target.mTvSelfTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_self_tag, "field 'mTvSelfTag'"), R.id.m_tv_self_tag, "field 'mTvSelfTag'");
        target.mTvHospitalName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'"), R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
        // The image field is cast to the custom rounded image widget, so a layout that puts a
        // plain ImageView at this id fails here during binding rather than later.
        target.mIvGoodsImg = (SelectableRoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'"), R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
        target.mTvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'"), R.id.m_tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_goods_num, "field 'mTvGoodsNum'"), R.id.m_tv_goods_num, "field 'mTvGoodsNum'");
        target.mTvGoodsIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'"), R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'");
        target.mTvOrderIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_integral, "field 'mTvOrderIntegral'"), R.id.m_tv_order_integral, "field 'mTvOrderIntegral'");
        target.mTvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'"), R.id.m_tv_order_no, "field 'mTvOrderNo'");
        target.mTvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_order_time, "field 'mTvOrderTime'"), R.id.m_tv_order_time, "field 'mTvOrderTime'");
        target.mTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_status, "field 'mTvStatus'"), R.id.m_tv_status, "field 'mTvStatus'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all fourteen fields releases the view references, so the activity no longer
        // holds the old view tree; any late callback that touches these fields after this point
        // sees null.
        target.mActionBar = null;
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
        target.mTvOrderNo = null;
        target.mTvOrderTime = null;
        target.mTvStatus = null;
    }
}
