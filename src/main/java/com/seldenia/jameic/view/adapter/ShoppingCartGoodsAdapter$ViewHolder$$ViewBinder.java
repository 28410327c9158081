/*
 * Connects the fields of a ShoppingCartGoodsAdapter row's ViewHolder to the views of an inflated
 * row through ButterKnife. bind looks up each required view by resource id in the source view and
 * casts it to the field's declared type. unbind clears the same sixteen fields. The ViewHolder
 * constructor reaches bind through ButterKnife.bind, and the adapter's getView then reads these
 * fields to fill and wire every row.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * T may be ViewHolder or any subclass of it, so the same binder can fill either one.
 */
public class ShoppingCartGoodsAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each lookup is overwritten by the
        // next one.
        View view;
        // findRequiredView throws if the id is not in the row, so a layout missing any of these
        // views fails here at inflation time. The quoted "field '...'" text is only the
        // description used in that error message.
        view = finder.findRequiredView(source, R.id.cb_goods, "field 'cbGoods'");
        // castView checks the found view against the field's type, so a layout whose view under
        // this id has a different class fails here rather than at first use.
        target.cbGoods = finder.castView(view, R.id.cb_goods, "field 'cbGoods'");
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_appointment_money, "field 'tvAppointmentMoney'");
        target.tvAppointmentMoney = finder.castView(view, R.id.tv_appointment_money, "field 'tvAppointmentMoney'");
        view = finder.findRequiredView(source, R.id.iv_goods_jian, "field 'ivGoodsJian'");
        target.ivGoodsJian = finder.castView(view, R.id.iv_goods_jian, "field 'ivGoodsJian'");
        view = finder.findRequiredView(source, R.id.et_goods_number, "field 'etGoodsNumber'");
        target.etGoodsNumber = finder.castView(view, R.id.et_goods_number, "field 'etGoodsNumber'");
        view = finder.findRequiredView(source, R.id.iv_goods_add, "field 'ivGoodsAdd'");
        target.ivGoodsAdd = finder.castView(view, R.id.iv_goods_add, "field 'ivGoodsAdd'");
        view = finder.findRequiredView(source, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
        target.mIvDoctorHead = finder.castView(view, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'");
        target.tvDoctorServiceMoney = finder.castView(view, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'");
        view = finder.findRequiredView(source, R.id.lin_doctor_info, "field 'linDoctorInfo'");
        target.linDoctorInfo = finder.castView(view, R.id.lin_doctor_info, "field 'linDoctorInfo'");
        view = finder.findRequiredView(source, R.id.lin_coupon_container, "field 'linCouponContainer'");
        target.linCouponContainer = finder.castView(view, R.id.lin_coupon_container, "field 'linCouponContainer'");
        view = finder.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon'");
        target.linCoupon = finder.castView(view, R.id.lin_coupon, "field 'linCoupon'");
        view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
        target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
        target.viewParent = finder.castView(view, R.id.view_parent, "field 'viewParent'");
    }

    /**
     * After this, every field is null, so a ViewHolder must be bound again before getView can use
     * it.
     */
    @Override
    public void unbind(T target) {
        target.cbGoods = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvAppointmentMoney = null;
        target.ivGoodsJian = null;
        target.etGoodsNumber = null;
        target.ivGoodsAdd = null;
        target.mIvDoctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorServiceMoney = null;
        target.linDoctorInfo = null;
        target.linCouponContainer = null;
        target.linCoupon = null;
        target.linParentContainer = null;
        target.btnDelete = null;
        target.viewParent = null;
    }
}
