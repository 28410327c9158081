/*
 * Fills the rows of a list of OrderGoods items for the order confirmation screen and reports taps
 * on them through a Handler. getView inflates a row once and keeps its ViewHolder in the row's
 * tag. On each call it rewrites every text, image, visibility and check state from the item at
 * that position. Four views per row carry the item as their tag and share one listener. That
 * listener posts a Message to the Handler given to the constructor, with what from 0 to 3 naming
 * the tapped view and obj holding the item.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class OrderConfirmGoodsAdapter extends MyBaseAdapter<OrderGoods> {


    /**
     * Kept only to read the format strings from resources in getView.
     */
    private Context mContext;

    /**
     * Target of every click Message; the listener reads it at click time, not at construction.
     */
    private Handler handler;

    public OrderConfirmGoodsAdapter(Context context, Handler handler) {
        super(context);
        mContext = context;
        this.handler = handler;
    }

    /**
     * Created once per inflated row and stored as that row's tag, so a recycled row reuses its
     * bound views without looking them up again.
     */
    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg; // 商品图片
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName; // 商品名称
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum; // 商品数量
        @Bind(R.id.tv_appointment_money)
        TextView tvAppointmentMoney; // 商品预约金额
        @Bind(R.id.iv_doctor_head)
        CircleImageView ivDoctorHead; // 医生头像
        @Bind(R.id.tv_doctor_name)
        TextView tvDoctorName; // 医生姓名
        @Bind(R.id.tv_doctor_service_money)
        TextView tvDoctorServiceMoney; // 诊金
        @Bind(R.id.lin_doctor_container)
        LinearLayout linDoctorContainer; // 诊疗服务容器
        @Bind(R.id.tv_hospital_address)
        TextView tvHospitalAddress; // 就诊医院
        @Bind(R.id.lin_hospital_address_container)
        LinearLayout linHospitalAddressContainer; // 就诊地址容器
        @Bind(R.id.tv_need_appointment_money)
        TextView tvNeedAppointmentMoney; // 预约金额总计
        @Bind(R.id.tv_service_money)
        TextView tvServiceMoney; // 诊疗服务费
        @Bind(R.id.tv_tail_money)
        TextView tvTailMoney; // 尾款金额
        @Bind(R.id.tv_insurance_des)
        TextView tvInsuranceDes; // 保险描述
        @Bind(R.id.cb_insurance)
        CheckBox cbInsurance; // 是否购买保险
        @Bind(R.id.m_tv_insurance_person)
        TextView mTvInsurancePerson; // 保险人
        @Bind(R.id.lin_insurance_container)
        LinearLayout linInsuranceContainer; // 保险人容器
        @Bind(R.id.lin_insurance_switch_container)
        LinearLayout linInsuranceSwitchContainer; // 保险开关容器

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoods data = getItem(position);
        ViewHolder holder;
        // A null convertView means no row is available for reuse. Otherwise the row was inflated
        // here earlier, and its tag is the holder set below.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.adapter_order_confirm_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageUtil.displayImage(data.getImgUrl(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(data.getGoodsName());
        // The goods count is inserted into the txt_goods_num pattern with String.format, which
        // formats with the default locale.
        holder.tvGoodsNum.setText(String.format(
                mContext.getResources().getString(R.string.txt_goods_num),
                data.getGoodsNum()));
        holder.tvAppointmentMoney.setText(String.format(
                mContext.getResources().getString(R.string.txt_money),
                data.getReservations()));
        ImageUtil.displayImage(data.getDoctorHeadImg(), holder.ivDoctorHead, R.drawable.icon_head_doctor);
        holder.tvDoctorName.setText(data.getDoctorName());
        // The doctor fare is shown twice: here with the txt_doctor_service_money2 pattern, and
        // below in tvServiceMoney with the plain txt_money pattern.
        holder.tvDoctorServiceMoney.setText(String.format(
                mContext.getResources().getString(
                        R.string.txt_doctor_service_money2),
                data.getDoctorFare()));
        holder.tvHospitalAddress.setText(data.getHospitalName());
        holder.tvNeedAppointmentMoney.setText(String.format(
                mContext.getResources().getString(R.string.txt_money),
                data.getTotalReservations()));
        holder.tvServiceMoney.setText(String.format(
                mContext.getResources().getString(R.string.txt_money),
                data.getDoctorFare()));
        holder.tvTailMoney.setText(String.format(
                mContext.getResources().getString(R.string.txt_money),
                data.getRetainage()));
        // Both visibility branches are set on every call because a recycled row still carries the
        // visibility left by its previous item.
        if (data.isSupportInsurance()) {
            holder.linInsuranceSwitchContainer.setVisibility(View.VISIBLE);
        } else {
            holder.linInsuranceSwitchContainer.setVisibility(View.GONE);
        }
        // The adapter never changes the item's insurance flag. A tap on the box only sends a
        // message, and each getView sets the box back to what isInsurance returns.
        holder.cbInsurance.setChecked(data.isInsurance());
        // The insurance flag picks both the insured-person container's visibility and the
        // description pattern; both patterns receive the same premium text.
        if (data.isInsurance()) {
            holder.linInsuranceContainer.setVisibility(View.VISIBLE);
            holder.tvInsuranceDes.setText(String.format(
                    mContext.getResources().getString(
                            R.string.txt_order_insurance_des_true),
                    Util.formatMoney(data.getPremium(), 2)));
        } else {
            holder.linInsuranceContainer.setVisibility(View.GONE);
            holder.tvInsuranceDes.setText(String.format(
                    mContext.getResources().getString(
                            R.string.txt_order_insurance_des_false),
                    Util.formatMoney(data.getPremium(), 2)));
        }
        // getInsurances is checked for null before getName is read. A null value or an empty name
        // clears the text, so a reused row does not show the previous item's insured person.
        if (data.getInsurances() != null && !TextUtils.isEmpty(data.getInsurances().getName())){
            holder.mTvInsurancePerson.setText(String.format(mContext.getResources().getString(R.string.txt_insurance_person),data.getInsurances().getName()));
        } else {
            holder.mTvInsurancePerson.setText("");
        }
        // Every clickable view gets the current item as its tag on each bind, replacing the item
        // from the row's earlier use, so the shared listener reports the item now shown.
        holder.linDoctorContainer.setTag(data);
        holder.linDoctorContainer.setOnClickListener(clickListener); // 诊疗服务选择
        holder.linHospitalAddressContainer.setTag(data);
        holder.linHospitalAddressContainer.setOnClickListener(clickListener); // 就诊地址
        holder.cbInsurance.setTag(data);
        holder.cbInsurance.setOnClickListener(clickListener); // 购买保险选择
        holder.linInsuranceContainer.setTag(data);
        holder.linInsuranceContainer.setOnClickListener(clickListener); // 保险人选择
        return convertView;
    }

    /**
     * One listener instance serves every row; it learns the item from the view's tag and the
     * action from the view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // obtainMessage takes a pooled Message already addressed to handler, so sendToTarget
            // below needs no further setup.
            Message msg = handler.obtainMessage();
            msg.obj = v.getTag();
            // Only the four views given this listener in getView can reach here, so each click
            // matches one case. For example, tapping the check box in any row sends what 2 with
            // that row's OrderGoods as obj.
            switch (v.getId()) {
                case R.id.lin_doctor_container: // 诊疗服务选择
                    msg.what = 0;
                    break;
                case R.id.lin_hospital_address_container: // 就诊地址
                    msg.what = 1;
                    break;
                case R.id.cb_insurance: // 保险选择
                    msg.what = 2;
                    break;
                case R.id.lin_insurance_container: // 保险人选择
                    msg.what = 3;
                    break;
            }
            // Queues the message on the handler's looper, so the receiver runs later on that
            // thread rather than inside this click call.
            msg.sendToTarget();
        }
    };

}
