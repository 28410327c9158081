/*
 * Shows after-sale orders, one row per Order: the first goods item's picture and name, the refund
 * amount formatted through Util.formatMoney, and the refund description. The cancel-refund button
 * shows only when the refund status is 0. Clicks on the row container or on the button go to the
 * Handler given to the constructor. Each is a Message whose arg1 is the row position and whose
 * what tells which view was clicked: 0 for the row, 1 for cancel.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * 售后订单列表适配器
 */
public class OrderRefundAdapter extends MyBaseAdapter<Order> {
    /**
     * Receives all click messages. The listener calls obtainMessage on it, so it must not be null.
     */
    private Handler handler;

    public OrderRefundAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_refund, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 只有退款状态为0时才显示取消退款按钮
        int refundStatus = Integer.valueOf(model.getRefundStatus());
        // Every case sets the visibility because rows are recycled. Without this, a row first
        // drawn with status 0 would keep its button for a later order. A value outside 0 to 3
        // matches no case and keeps the view's current visibility.
        switch (refundStatus) {
            case 0:
                holder.btnCancelRefund.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.btnCancelRefund.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnCancelRefund.setVisibility(View.GONE);
                break;
            case 3:
                holder.btnCancelRefund.setVisibility(View.GONE);
                break;
        }

        // get(0) needs every Order to hold at least one goods entry, and only that first entry is
        // shown.
        ImageUtil.displayImage(model.getGoods().get(0).getImgUrl(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(model.getGoods().get(0).getGoodsName());
        //显示退款金额
        holder.tvRefundMoney.setText(String.format(context.getResources().getString(R.string.txt_money), Util.formatMoney(model.getRefundAmt(), 2)));
        holder.tvStatus.setText(model.getRefundDes());

        // 绑定点击事件
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(clickListener);
        holder.btnCancelRefund.setTag(position);
        holder.btnCancelRefund.setOnClickListener(clickListener);

        return convertView;
    }

    //响应点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer set in getView, converted through its string form.
            int pos = Integer.valueOf(v.getTag().toString());
            Message message = handler.obtainMessage();
            if (v.getId() == R.id.lin_parent_container) { // 订单父容器
                message.what = 0;
            } else if (v.getId() == R.id.btn_cancel_refund) { // 取消退款按钮
                message.what = 1;
            }
            // arg1 carries the position for both kinds of click, so the Handler side can fetch the
            // Order with getItem(arg1).
            message.arg1 = pos;
            message.sendToTarget();
        }
    };

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_refund_money)
        TextView tvRefundMoney;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.btn_cancel_refund)
        Button btnCancelRefund;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
