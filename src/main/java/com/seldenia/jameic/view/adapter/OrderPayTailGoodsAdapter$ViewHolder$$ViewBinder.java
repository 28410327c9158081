/*
 * Connects each field of the tail-payment goods ViewHolder to the widget with the matching id in a
 * row layout, and clears those fields again. bind looks up eleven views by id through the
 * ButterKnife Finder and casts each one to its field's type. unbind sets the same eleven fields to
 * null. bind must run before the adapter reads any holder field.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class OrderPayTailGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderPayTailGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these ids fails here, with the quoted
     * field description in the error, instead of leaving a null field for getView to hit later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        // castView turns the found View into the field's declared type, here a
        // SelectableRoundedImageView. A widget of another type under this id makes the cast fail,
        // with this field named in the message.
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tv_appointment_money, "field 'tvAppointmentMoney'");
        target.tvAppointmentMoney = finder.castView(view, R.id.tv_appointment_money, "field 'tvAppointmentMoney'");
        view = finder.findRequiredView(source, R.id.iv_doctor_head, "field 'ivDoctorHead'");
        target.ivDoctorHead = finder.castView(view, R.id.iv_doctor_head, "field 'ivDoctorHead'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'");
        target.tvDoctorServiceMoney = finder.castView(view, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'");
        view = finder.findRequiredView(source, R.id.lin_doctor_container, "field 'linDoctorContainer'");
        // The doctor container is bound like the others. The adapter later stores the row's
        // OrderGoods on it as a tag and attaches its click listener to it.
        target.linDoctorContainer = finder.castView(view, R.id.lin_doctor_container, "field 'linDoctorContainer'");
        view = finder.findRequiredView(source, R.id.tv_already_pay_appointment_money, "field 'tvAlreadyPayAppointmentMoney'");
        target.tvAlreadyPayAppointmentMoney = finder.castView(view, R.id.tv_already_pay_appointment_money, "field 'tvAlreadyPayAppointmentMoney'");
        view = finder.findRequiredView(source, R.id.tv_already_pay_service_money, "field 'tvAlreadyPayServiceMoney'");
        target.tvAlreadyPayServiceMoney = finder.castView(view, R.id.tv_already_pay_service_money, "field 'tvAlreadyPayServiceMoney'");
        view = finder.findRequiredView(source, R.id.tv_already_pay_insurance_money, "field 'tvAlreadyPayInsuranceMoney'");
        target.tvAlreadyPayInsuranceMoney = finder.castView(view, R.id.tv_already_pay_insurance_money, "field 'tvAlreadyPayInsuranceMoney'");
    }

    /**
     * Nulling every field leaves the holder with no reference to the row's views. Any adapter code
     * run after this would see null widgets.
     */
    @Override public void unbind(T target) {
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvAppointmentMoney = null;
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorServiceMoney = null;
        target.linDoctorContainer = null;
        target.tvAlreadyPayAppointmentMoney = null;
        target.tvAlreadyPayServiceMoney = null;
        target.tvAlreadyPayInsuranceMoney = null;
    }
}
