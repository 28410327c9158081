/*
 * Fills each row of a goods list from one OrderGoods item: the goods picture, name, count and
 * appointment money; the doctor's avatar, name and service fee; and three paid amounts. getView
 * reuses a row's ViewHolder when the list hands back a recycled view, so the widget lookups happen
 * once per inflated row. The doctor panel carries its row's item as a tag. A click on it is sent
 * as a Message with what 0 and that item to the Handler given to the constructor, so the screen
 * that owns the Handler decides what to do.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
 * 商品列表适配器
 */
public class OrderPayTailGoodsAdapter extends MyBaseAdapter<OrderGoods> {
    private Context context;
    /**
     * Receives click messages. It must not be null, because onClick calls obtainMessage on it.
     */
    private Handler handler;

    public OrderPayTailGoodsAdapter(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoods model = getItem(position);
        ViewHolder holder;
        // A null convertView means a new row, which is inflated and gets its holder stored as the
        // view's tag. A recycled row takes its holder back from that tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_pay_tail_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 商品信息
        ImageUtil.displayImage(model.getImgUrl(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(model.getGoodsName());
        // The count and money texts are format patterns taken from resources. String.format fills
        // each pattern with the getter's value.
        holder.tvGoodsNum.setText(String.format(context.getResources().getString(R.string.txt_goods_num), model.getGoodsNum()));
        holder.tvAppointmentMoney.setText(String.format(context.getResources().getString(R.string.txt_money), model.getReservations()));

        // 医生信息
        ImageUtil.displayImage(model.getDoctorHeadImg(), holder.ivDoctorHead);
        holder.tvDoctorName.setText(model.getDoctorName());
        holder.tvDoctorServiceMoney.setText(String.format(context.getResources().getString(R.string.txt_doctor_service_money2), model.getDoctorFare()));

        // 支付信息
        holder.tvAlreadyPayAppointmentMoney.setText(String.format(context.getResources().getString(R.string.txt_money), model.getReservations()));
        holder.tvAlreadyPayServiceMoney.setText(String.format(context.getResources().getString(R.string.txt_money), model.getDoctorFare()));
        holder.tvAlreadyPayInsuranceMoney.setText(String.format(context.getResources().getString(R.string.txt_money), model.getPremium()));

        // 绑定点击事件
        holder.linDoctorContainer.setTag(model);
        holder.linDoctorContainer.setOnClickListener(clickListener);

        return convertView;
    }

    //响应点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // obtainMessage ties the message to the adapter's Handler, so sendToTarget delivers it
            // to that Handler.
            Message message = handler.obtainMessage();
            message.obj = v.getTag();
            // Only the doctor container's id sets what. obj already holds whatever tag the clicked
            // view carries.
            switch (v.getId()) {
                case R.id.lin_doctor_container: // 医生信息面板
                    message.what = 0;
                    break;
            }
            message.sendToTarget();
        }
    };

    static class ViewHolder {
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
        @Bind(R.id.tv_already_pay_appointment_money)
        TextView tvAlreadyPayAppointmentMoney;
        @Bind(R.id.tv_already_pay_service_money)
        TextView tvAlreadyPayServiceMoney;
        @Bind(R.id.tv_already_pay_insurance_money)
        TextView tvAlreadyPayInsuranceMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
