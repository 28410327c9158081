/*
 * Shows one order item per list row with goods, doctor, hospital, price and insurance details, and
 * turns taps on parts of the row into Handler messages. getView reuses inflated rows through a
 * ViewHolder stored as the row's tag, refills every view from the OrderGoods at that position, and
 * shows the insurance block only when an insured name exists. Each clickable part gets the current
 * item as its tag, and one shared listener posts a message to the caller's Handler. The message's
 * what code says which part was tapped, and its obj is that item.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * Items come from MyBaseAdapter through getItem and getLayoutInflater; this subclass only builds
 * rows and dispatches clicks.
 */
public class OrderDetailGoodsAdapter extends MyBaseAdapter<OrderGoods>
{
	/**
	 * Target of every click message; it is read when a click happens, not when the listener is
	 * created.
	 */
	private Handler handler;
	private Context context;

	/**
	 * Both arguments are kept so getView can format resource strings and the listener can post
	 * messages.
	 */
	public OrderDetailGoodsAdapter(Context context, Handler handler)
	{
		super(context);
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Every call sets every displayed value, tag and visibility, so a recycled row never shows the
	 * previous item's data.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final OrderGoods orderGoods = getItem(position);
		ViewHolder viewHolder;
		// Inflates without attaching to parent (false), as ListView adds the row itself; the new
		// holder is stored as the tag for later reuse.
		if (convertView == null)
		{
			convertView = getLayoutInflater().inflate(R.layout.adapter_order_detail_goods, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else
		{
			// A recycled row already carries its ViewHolder, so no view lookup is repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 商品图片
		ImageUtil.displayImage(orderGoods.getImgUrl(), viewHolder.ivGoodsImg);
		// 商品名称
		viewHolder.tvGoodsName.setText(orderGoods.getGoodsName());
		// 商品数量
		viewHolder.tvGoodsNum.setText(String.format(context.getResources().getString(R.string.txt_goods_num), orderGoods.getGoodsNum()));
		// 预约金额
		viewHolder.tvAppointmentMoney.setText(orderGoods.getReservations());
		// 医生头像
		ImageUtil.displayImage(orderGoods.getDoctorHeadImg(), viewHolder.ivDoctorHead,
				R.drawable.icon_head_doctor);
		// 医生名称
		viewHolder.tvDoctorName.setText(orderGoods.getDoctorName());
		// 医生服务费
		viewHolder.tvDoctorServiceMoney.setText(
				String.format(context.getResources().getString(R.string.txt_doctor_service_money2),
						orderGoods.getDoctorFare()));
		// 医院地址
		viewHolder.tvHospitalAddress.setText(orderGoods.getHospitalAddress());
		// 预约金额详情
		viewHolder.tvAppointmentMoneyDetail.setText(String.format(
				context.getResources().getString(R.string.txt_money), orderGoods.getReservations()));
		// 医生服务费详情
		viewHolder.tvServiceMoney.setText(String.format(
				context.getResources().getString(R.string.txt_money), orderGoods.getDoctorFare()));
		// 保险
		viewHolder.tvInsuranceMoney.setText(String.format(
				context.getResources().getString(R.string.txt_money), orderGoods.getPremium()));
		// The insured name row shows only when getInsurances() is non-null and its name is
		// non-empty. For example, a null insurances object or a name of "" takes the else branch.
		if (orderGoods.getInsurances() !=null &&
				!TextUtils.isEmpty(orderGoods.getInsurances().getName()))
		{
			viewHolder.mTvInsurancePerson.setText(String.format(context.getResources().getString(R.string.txt_insurance_person),
					orderGoods.getInsurances().getName()));
			// The insured name is formatted into txt_insurance_person before the container is made
			// visible.
			viewHolder.linInsuranceContainer.setVisibility(View.VISIBLE);
		} else
		{
			// Hiding must be explicit: a recycled row that was VISIBLE for an insured item would
			// otherwise stay visible for an uninsured one.
			viewHolder.linInsuranceContainer.setVisibility(View.GONE);
		}

		// The tag is reset on every bind so a click on a recycled row reports the item now shown,
		// not the one the row was created for.
		viewHolder.linDoctorContainer.setTag(orderGoods);
		viewHolder.linDoctorContainer.setOnClickListener(clickListener);
		viewHolder.linHospitalAddressContainer.setTag(orderGoods);
		viewHolder.linHospitalAddressContainer.setOnClickListener(clickListener);
		viewHolder.linInsuranceContainer.setTag(orderGoods);
		viewHolder.linInsuranceContainer.setOnClickListener(clickListener);
		viewHolder.btnCustomerService.setTag(orderGoods);
		viewHolder.btnCustomerService.setOnClickListener(clickListener);
		viewHolder.btnToPhone.setTag(orderGoods);
		viewHolder.btnToPhone.setOnClickListener(clickListener);
		return convertView;
	}

	/**
	 * One listener serves all five clickable views. Codes 0 to 4 stand for doctor, hospital
	 * address, insurance, customer service and phone, and the Handler's owner must switch on these
	 * same numbers.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// obtainMessage binds the message to this handler, so sendToTarget below delivers to
			// it.
			Message message = handler.obtainMessage();
			// Carries the OrderGoods placed on the view by getView.
			message.obj = view.getTag();
			switch (view.getId())
			{
				case R.id.lin_doctor_container:
					message.what = 0;
					break;
				case R.id.lin_hospital_address_container:
					message.what = 1;
					break;
				case R.id.lin_insurance_container:
					message.what = 2;
					break;
				case R.id.btn_customer_service:
					message.what = 3;
					break;
				case R.id.btn_to_phone:
					message.what = 4;
					break;
				default:
					break;
			}
			// Queues the message on the handler's thread; the click itself returns at once.
			message.sendToTarget();
		}
	};

	/**
	 * Holds the row's views once per inflated row; ButterKnife fills every annotated field from
	 * the row.
	 */
	static class ViewHolder
	{
		@Bind(R.id.iv_goods_img)
		SelectableRoundedImageView ivGoodsImg;
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		@Bind(R.id.tv_goods_num)
		TextView tvGoodsNum;
		@Bind(R.id.tv_appointment_money)
		TextView tvAppointmentMoney;
		@Bind(R.id.iv_doctor_head)
		CircleImageView ivDoctorHead;
		@Bind(R.id.tv_doctor_name)
		TextView tvDoctorName;
		@Bind(R.id.tv_doctor_service_money)
		TextView tvDoctorServiceMoney;
		@Bind(R.id.lin_doctor_container)
		LinearLayout linDoctorContainer;
		@Bind(R.id.tv_hospital_address)
		TextView tvHospitalAddress;
		@Bind(R.id.lin_hospital_address_container)
		LinearLayout linHospitalAddressContainer;
		@Bind(R.id.btn_customer_service)
		LinearLayout btnCustomerService;
		@Bind(R.id.btn_to_phone)
		LinearLayout btnToPhone;
		@Bind(R.id.tv_appointment_money_detail)
		TextView tvAppointmentMoneyDetail;
		@Bind(R.id.tv_service_money)
		TextView tvServiceMoney;
		@Bind(R.id.lin_insurance_money)
		LinearLayout linInsuranceMoney;
		@Bind(R.id.tv_insurance_money)
		TextView tvInsuranceMoney;
		@Bind(R.id.m_tv_insurance_person)
		TextView mTvInsurancePerson;
		@Bind(R.id.lin_insurance_container)
		LinearLayout linInsuranceContainer;
		/**
		 * Binding here means every field is set before getView first reads it.
		 */
		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
