/*
 * Binds the eighteen views of one order-goods row into an OrderConfirmGoodsAdapter.ViewHolder, and
 * releases them again. ButterKnife.bind, called from the holder's constructor, reaches bind with
 * the inflated row as source. Each line looks a view up by its resource id, casts it to the
 * field's declared type and stores it on the holder. unbind clears the same eighteen fields, so
 * bind must run before the fields are read, and nothing may touch them after unbind.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * The type bound T is the holder class or a subclass of it, so every assignment below is checked
 * against the holder's declared field types.
 */
public class OrderConfirmGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched with findRequiredView, which throws instead of returning null when the
     * id is absent from source. A layout lacking any of these ids therefore fails here, with the
     * quoted field name in the message, rather than later in getView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView repeats the id and the field description only for the error raised when the
        // found view is not a SelectableRoundedImageView; the outer cast then narrows the returned
        // value to the field type.
        target.ivGoodsImg = (SelectableRoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvAppointmentMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appointment_money, "field 'tvAppointmentMoney'"), R.id.tv_appointment_money, "field 'tvAppointmentMoney'");
        target.ivDoctorHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_doctor_head, "field 'ivDoctorHead'"), R.id.iv_doctor_head, "field 'ivDoctorHead'");
        target.tvDoctorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorServiceMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'"), R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'");
        // This LinearLayout container and the three bound below are the views the adapter later
        // makes clickable, not just layout wrappers.
        target.linDoctorContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_doctor_container, "field 'linDoctorContainer'"), R.id.lin_doctor_container, "field 'linDoctorContainer'");
        target.tvHospitalAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'"), R.id.tv_hospital_address, "field 'tvHospitalAddress'");
        target.linHospitalAddressContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer'"), R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer'");
        target.tvNeedAppointmentMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_need_appointment_money, "field 'tvNeedAppointmentMoney'"), R.id.tv_need_appointment_money, "field 'tvNeedAppointmentMoney'");
        target.tvServiceMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'"), R.id.tv_service_money, "field 'tvServiceMoney'");
        target.tvTailMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tail_money, "field 'tvTailMoney'"), R.id.tv_tail_money, "field 'tvTailMoney'");
        target.tvInsuranceDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_insurance_des, "field 'tvInsuranceDes'"), R.id.tv_insurance_des, "field 'tvInsuranceDes'");
        // The CheckBox is bound as its own field because the adapter sets its checked state
        // directly, apart from its container.
        target.cbInsurance = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_insurance, "field 'cbInsurance'"), R.id.cb_insurance, "field 'cbInsurance'");
        target.mTvInsurancePerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'"), R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
        target.linInsuranceContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_insurance_container, "field 'linInsuranceContainer'"), R.id.lin_insurance_container, "field 'linInsuranceContainer'");
        target.linInsuranceSwitchContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_insurance_switch_container, "field 'linInsuranceSwitchContainer'"), R.id.lin_insurance_switch_container, "field 'linInsuranceSwitchContainer'");
    }

    /**
     * Sets to null exactly the eighteen fields assigned in bind, in the same order, so the holder
     * keeps no reference to the row's views; any later use of these fields in getView would throw
     * a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvAppointmentMoney = null;
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorServiceMoney = null;
        target.linDoctorContainer = null;
        target.tvHospitalAddress = null;
        target.linHospitalAddressContainer = null;
        target.tvNeedAppointmentMoney = null;
        target.tvServiceMoney = null;
        target.tvTailMoney = null;
        target.tvInsuranceDes = null;
        target.cbInsurance = null;
        target.mTvInsurancePerson = null;
        target.linInsuranceContainer = null;
        target.linInsuranceSwitchContainer = null;
    }
}
