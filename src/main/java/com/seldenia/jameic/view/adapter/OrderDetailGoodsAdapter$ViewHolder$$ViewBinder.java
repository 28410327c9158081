/*
 * Fills each view field of an OrderDetailGoodsAdapter.ViewHolder from a row layout, and clears
 * those fields again. bind looks up every id with the Finder, insists that the view exists, and
 * casts it to the field's declared type. unbind sets the same eighteen fields back to null. The
 * holder must be bound before OrderDetailGoodsAdapter.getView reads any of its fields.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * Implements ButterKnife's ViewBinder contract for the holder, so ButterKnife.bind(holder, view)
 * can route to this class. T only needs to be this holder type or a subtype.
 */
public class OrderDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderDetailGoodsAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each line pairs findRequiredView, which rejects an id missing from source, with castView,
   * which checks the view's type. The quoted field description is only used to name the field when
   * either check fails, so the row layout must contain every id listed here.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // The goods image is cast to the project's SelectableRoundedImageView widget rather than a
    // plain ImageView, so the layout must declare that exact widget type for this id.
    holder.ivGoodsImg = ((SelectableRoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'"));
    holder.tvGoodsName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'"));
    holder.tvGoodsNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'"));
    holder.tvAppointmentMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_appointment_money, "field 'tvAppointmentMoney'"), R.id.tv_appointment_money, "field 'tvAppointmentMoney'"));
    // The doctor avatar must be a CircleImageView in the layout, or the cast check fails at bind
    // time.
    holder.ivDoctorHead = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_doctor_head, "field 'ivDoctorHead'"), R.id.iv_doctor_head, "field 'ivDoctorHead'"));
    holder.tvDoctorName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'"));
    holder.tvDoctorServiceMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'"), R.id.tv_doctor_service_money, "field 'tvDoctorServiceMoney'"));
    // Container rows are bound as LinearLayout because the adapter attaches click listeners and
    // item tags to them, not text.
    holder.linDoctorContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_doctor_container, "field 'linDoctorContainer'"), R.id.lin_doctor_container, "field 'linDoctorContainer'"));
    holder.tvHospitalAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'"), R.id.tv_hospital_address, "field 'tvHospitalAddress'"));
    holder.linHospitalAddressContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer'"), R.id.lin_hospital_address_container, "field 'linHospitalAddressContainer'"));
    // Despite the btn prefix, this view and btnToPhone are LinearLayouts, so the layout must use
    // LinearLayout for both ids.
    holder.btnCustomerService = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.btn_customer_service, "field 'btnCustomerService'"), R.id.btn_customer_service, "field 'btnCustomerService'"));
    holder.btnToPhone = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.btn_to_phone, "field 'btnToPhone'"), R.id.btn_to_phone, "field 'btnToPhone'"));
    holder.tvAppointmentMoneyDetail = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_appointment_money_detail, "field 'tvAppointmentMoneyDetail'"), R.id.tv_appointment_money_detail, "field 'tvAppointmentMoneyDetail'"));
    holder.tvServiceMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'"), R.id.tv_service_money, "field 'tvServiceMoney'"));
    // Bound like every other field, so the layout must still provide this id even though the
    // adapter never reads this field.
    holder.linInsuranceMoney = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_insurance_money, "field 'linInsuranceMoney'"), R.id.lin_insurance_money, "field 'linInsuranceMoney'"));
    holder.tvInsuranceMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'"), R.id.tv_insurance_money, "field 'tvInsuranceMoney'"));
    holder.mTvInsurancePerson = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'"), R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'"));
    holder.linInsuranceContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_insurance_container, "field 'linInsuranceContainer'"), R.id.lin_insurance_container, "field 'linInsuranceContainer'"));
  }

  /**
   * Drops every view reference the holder got from bind, field for field with the list above.
   */
  @Override
  public void unbind(T holder)
  {
    // Any field added to bind needs a matching null here, or the holder keeps that view referenced
    // after unbind.
    holder.ivGoodsImg = null;
    holder.tvGoodsName = null;
    holder.tvGoodsNum = null;
    holder.tvAppointmentMoney = null;
    holder.ivDoctorHead = null;
    holder.tvDoctorName = null;
    holder.tvDoctorServiceMoney = null;
    holder.linDoctorContainer = null;
    holder.tvHospitalAddress = null;
    holder.linHospitalAddressContainer = null;
    holder.btnCustomerService = null;
    holder.btnToPhone = null;
    holder.tvAppointmentMoneyDetail = null;
    holder.tvServiceMoney = null;
    holder.linInsuranceMoney = null;
    holder.tvInsuranceMoney = null;
    holder.mTvInsurancePerson = null;
    holder.linInsuranceContainer = null;
  }
}
