/*
 * Shows each Order as a list row whose sections, texts and buttons are chosen by the order's
 * numeric status, and forwards every tap to the Handler given at construction. getView inflates a
 * row or reuses a recycled one through its ViewHolder, then sets visibility for statuses 0, 2, 3,
 * 4 and 5. It also builds a nested goods list for the order and tags each clickable view with the
 * row position. One shared click listener turns the tapped view's id into a message code in what
 * and puts the position in arg1. The Handler's owner must interpret those codes.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyListView;

/**
 * Items come from MyBaseAdapter through getItem; context and getLayoutInflater are inherited from
 * it as well.
 */
public class OrderAdapter extends MyBaseAdapter<Order> {
    /**
     * Target of every message this adapter sends. It is dereferenced on each tap, so it must be
     * non-null by the time a row can be clicked.
     */
    private Handler handler;

    public OrderAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.e("getView()");
        ViewHolder viewHolder;
        Order order = getItem(position);
        // A row is inflated only when the list has nothing to recycle. attachToRoot is false
        // because the list view attaches the row itself.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows carry their holder in the tag, so view lookups run once per inflated
            // row rather than once per bind.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set before the status switch and never touched inside it, so for every status the cancel
        // button depends only on isShowCancel.
        if (order.isShowCancel()) {//是否显示取消订单的按钮
            viewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnCancelOrder.setVisibility(View.GONE);
        }

        // Integer.valueOf parses the status string, so a non-numeric or null status throws. A
        // status with no case, for example 1 or 6, falls to default, which changes nothing; a
        // recycled row then keeps the sections and texts of the order it showed before.
        switch (Integer.valueOf(order.getStatus())) {
            // Unpaid: only the amount due, from getNeedPayTotal, is shown. Of the buttons this
            // switch manages, only the pay button stays visible.
            case 0:
                viewHolder.linAlreadyPay.setVisibility(View.GONE);
                viewHolder.linNeedPay.setVisibility(View.VISIBLE);
                viewHolder.tvNeedPayText.setText("需付款:¥");
                viewHolder.tvNeedPayMoney.setText(Util.getMoneyBigAndSmall(order.getNeedPayTotal()));
                viewHolder.linWaitAppointmentContainer.setVisibility(View.GONE);
                viewHolder.linOperationContainer.setVisibility(View.GONE);

                viewHolder.linBtnContainer.setVisibility(View.VISIBLE);
                viewHolder.linCaseContainer.setVisibility(View.GONE);
                viewHolder.btnToPay.setVisibility(View.VISIBLE);
                viewHolder.btnToPayTailMoney.setVisibility(View.GONE);
                viewHolder.btnClickConsumption.setVisibility(View.GONE);
                viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                viewHolder.btnToDiary.setVisibility(View.GONE);
                viewHolder.btnToEvaluated.setVisibility(View.GONE);
                viewHolder.btnToRefund.setVisibility(View.GONE);
                viewHolder.btnCancelRefund.setVisibility(View.GONE);

                viewHolder.tvStatus.setText("等待付款");
                break;
            // Paid and waiting for an appointment: the paid total is shown with a tip, and the
            // whole button container is hidden. This case sets neither the individual button
            // visibilities nor tvStatus.
            case 2:
                viewHolder.linAlreadyPay.setVisibility(View.VISIBLE);
                viewHolder.tvAlreadyPayMoneyTxt.setText("已付款:¥");
                // The size is reset to 16dp because case 4 shrinks it to 14dp, and a recycled row
                // would otherwise keep the smaller size.
                viewHolder.tvAlreadyPayMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                viewHolder.tvAlreadyPayMoney.setText(Util.getMoneyBigAndSmall(order.getPayTotal()));
                viewHolder.linNeedPay.setVisibility(View.GONE);
                viewHolder.linWaitAppointmentContainer.setVisibility(View.VISIBLE);
                // The string resource is used as a format pattern, with the customer-service phone
                // from the application's base data as its argument.
                viewHolder.tvTip.setText(String.format(context.getResources().getString(R.string.txt_order_appointment_tip), MyApplication.getInstance().getBaseData().getCustServicePhone()));
                viewHolder.linOperationContainer.setVisibility(View.GONE);

                viewHolder.linCaseContainer.setVisibility(View.GONE);
                viewHolder.linBtnContainer.setVisibility(View.GONE);
                break;
            // Paid with an appointment: the operation time and hospital address are filled into
            // format resources, and only the consumption entry is offered among the switch-managed
            // buttons.
            case 3:
                viewHolder.linAlreadyPay.setVisibility(View.VISIBLE);
                viewHolder.tvAlreadyPayMoneyTxt.setText("已付款:¥");
                viewHolder.tvAlreadyPayMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                viewHolder.tvAlreadyPayMoney.setText(Util.getMoneyBigAndSmall(order.getPayTotal()));
                viewHolder.linNeedPay.setVisibility(View.GONE);
                viewHolder.linWaitAppointmentContainer.setVisibility(View.GONE);
                viewHolder.linOperationContainer.setVisibility(View.VISIBLE);
                // getAppoint_time is inserted as-is into the time resource, so any formatting of
                // the time must already be in the value.
                viewHolder.tvOperationTime.setText(String.format(context.getResources().getString(R.string.txt_order_appointment_operation_time), order.getAppoint_time()));
                viewHolder.tvOperationAddress.setText(String.format(context.getResources().getString(R.string.txt_order_appointment_operation_address), order.getHospitalAddress()));

                viewHolder.linBtnContainer.setVisibility(View.VISIBLE);
                viewHolder.linCaseContainer.setVisibility(View.GONE);
                viewHolder.btnClickConsumption.setVisibility(View.VISIBLE);
                viewHolder.btnToPay.setVisibility(View.GONE);
                viewHolder.btnToPayTailMoney.setVisibility(View.GONE);
                viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                viewHolder.btnToDiary.setVisibility(View.GONE);
                viewHolder.btnToEvaluated.setVisibility(View.GONE);
                viewHolder.btnToRefund.setVisibility(View.GONE);
                viewHolder.btnCancelRefund.setVisibility(View.GONE);

                viewHolder.tvStatus.setText("请到店出示右侧二维码消费");
                break;
            // Doctor confirmed: both amount lines show, the paid total at 14dp and the balance
            // from getRetainage under the tail-payment label, so the two lines share the row. Only
            // the tail-payment button is offered.
            case 4:
                viewHolder.linAlreadyPay.setVisibility(View.VISIBLE);
                viewHolder.tvAlreadyPayMoneyTxt.setText("已付款:¥");
                viewHolder.tvAlreadyPayMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                viewHolder.tvAlreadyPayMoney.setText(Util.getMoneyBigAndSmall(order.getPayTotal()));
                viewHolder.linNeedPay.setVisibility(View.VISIBLE);
                viewHolder.tvNeedPayText.setText("还需付尾款:¥");
                viewHolder.tvNeedPayMoney.setText(Util.getMoneyBigAndSmall(order.getRetainage()));
                viewHolder.linWaitAppointmentContainer.setVisibility(View.GONE);
                viewHolder.linOperationContainer.setVisibility(View.GONE);
                viewHolder.linCaseContainer.setVisibility(View.GONE);

                viewHolder.linBtnContainer.setVisibility(View.VISIBLE);
                viewHolder.btnToPayTailMoney.setVisibility(View.VISIBLE);
                viewHolder.btnToPay.setVisibility(View.GONE);
                viewHolder.btnClickConsumption.setVisibility(View.GONE);
                viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                viewHolder.btnToDiary.setVisibility(View.GONE);
                viewHolder.btnToEvaluated.setVisibility(View.GONE);
                viewHolder.btnToRefund.setVisibility(View.GONE);
                viewHolder.btnCancelRefund.setVisibility(View.GONE);

                viewHolder.tvStatus.setText("医生已确认订单，请支付尾款");
                break;
            // Completed: the status text set here may be overwritten below. The paid label and
            // value depend on whether the order was paid with points.
            case 5:
                viewHolder.linNeedPay.setVisibility(View.GONE);
                viewHolder.linWaitAppointmentContainer.setVisibility(View.GONE);
                viewHolder.linOperationContainer.setVisibility(View.GONE);

                viewHolder.linBtnContainer.setVisibility(View.VISIBLE);
                viewHolder.btnClickConsumption.setVisibility(View.GONE);
                viewHolder.btnToPay.setVisibility(View.GONE);
                viewHolder.btnToPayTailMoney.setVisibility(View.GONE);
                viewHolder.btnCancelRefund.setVisibility(View.GONE);
                viewHolder.btnToRefund.setVisibility(View.GONE);
                viewHolder.tvStatus.setText("订单已完成");
                viewHolder.linAlreadyPay.setVisibility(View.VISIBLE);
                viewHolder.tvAlreadyPayMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                // The case entry is the only section whose visibility comes straight from an order
                // flag, isCase.
                viewHolder.linCaseContainer.setVisibility(order.isCase() ? View.VISIBLE : View.GONE);

                // For a money order, the evaluate flag and the diary flag each hide their button
                // and overwrite the status text. Because the diary check runs second, an order
                // that is both evaluated and has a diary ends with the diary message. Delete stays
                // hidden in every branch.
                if (!order.isFullIntegral()) {//是否是积分订单
                    viewHolder.tvAlreadyPayMoney.setText(Util.getMoneyBigAndSmall(order.getPayTotal()));
                    viewHolder.tvAlreadyPayMoneyTxt.setText("已付款:¥");
                    if (order.isEvaluate()) {
                        viewHolder.btnToEvaluated.setVisibility(View.GONE);
                        viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText("订单已完成，已评价");
                    } else {
                        viewHolder.btnToEvaluated.setVisibility(View.VISIBLE);
                        viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                    }
                    if (order.isDiary()) {
                        viewHolder.btnToDiary.setVisibility(View.GONE);
                        viewHolder.tvStatus.setText("订单已完成，已写日记");
                    } else {
                        viewHolder.btnToDiary.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Points order: the label becomes the points-redeemed text and the value comes
                    // from getIntegral. Evaluate, delete and diary are all hidden.
                    viewHolder.tvAlreadyPayMoneyTxt.setText("兑换积分:");
                    viewHolder.tvAlreadyPayMoney.setText(order.getIntegral());
                    viewHolder.btnToEvaluated.setVisibility(View.GONE);
                    viewHolder.btnDeleteOrder.setVisibility(View.GONE);
                    viewHolder.btnToDiary.setVisibility(View.GONE);
                }


                break;
            default:
                break;
        }
        // A new goods adapter is created on every bind, recycled rows included, and receives
        // isFullIntegral along with the order's goods.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context, order.isFullIntegral());
        orderGoodsAdapter.setList(order.getGoods());
        viewHolder.mListview.setAdapter(orderGoodsAdapter);
        // Position tags let the single shared listener know which order was tapped. They are reset
        // on every bind, so a recycled row reports its new position.
        viewHolder.linParentContainer.setTag(position);
        viewHolder.linParentContainer.setOnClickListener(itemClickListener);

        viewHolder.mListview.setTag(position);
        // A goods tap sends code 0, the same as a row tap, using the row position stored in the
        // list's tag. The inner item position is ignored, so a tap on any item of order 3 sends
        // arg1 = 3.
        viewHolder.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = handler.obtainMessage();
                message.what = 0;
                // The tag holds an Integer boxed from position, which goes through its string form
                // back to an int.
                message.arg1 = Integer.valueOf(parent.getTag().toString());
                message.sendToTarget();
            }
        });
        // Every actionable view gets the current position and the shared listener whether or not
        // this status shows it.
        viewHolder.btnClickConsumption.setTag(position);
        viewHolder.btnClickConsumption.setOnClickListener(itemClickListener);

        viewHolder.btnCancelOrder.setTag(position);
        viewHolder.btnCancelOrder.setOnClickListener(itemClickListener);
        viewHolder.btnToPay.setTag(position);
        viewHolder.btnToPay.setOnClickListener(itemClickListener);

        viewHolder.btnToPayTailMoney.setTag(position);
        viewHolder.btnToPayTailMoney.setOnClickListener(itemClickListener);

        viewHolder.btnDeleteOrder.setTag(position);
        viewHolder.btnDeleteOrder.setOnClickListener(itemClickListener);
        viewHolder.btnToDiary.setTag(position);
        viewHolder.btnToDiary.setOnClickListener(itemClickListener);
        viewHolder.btnToEvaluated.setTag(position);
        viewHolder.btnToEvaluated.setOnClickListener(itemClickListener);
        viewHolder.btnToRefund.setTag(position);
        viewHolder.btnToRefund.setOnClickListener(itemClickListener);
        viewHolder.btnCancelRefund.setTag(position);
        viewHolder.btnCancelRefund.setOnClickListener(itemClickListener);
        viewHolder.linCaseContainer.setTag(position);
        viewHolder.linCaseContainer.setOnClickListener(itemClickListener);

        return convertView;
    }

    /**
     * Caches a row's views so lookups happen only when a row is first inflated. The fields are
     * package-visible so the binder can assign them directly.
     */
    static class ViewHolder {
        @Bind(R.id.m_listview)
        MyListView mListview;//内容列表
        @Bind(R.id.lin_already_pay)
        LinearLayout linAlreadyPay;//已付款布局
        @Bind(R.id.tv_already_pay_money_txt)
        TextView tvAlreadyPayMoneyTxt;//已付款文字
        @Bind(R.id.tv_already_pay_money)
        TextView tvAlreadyPayMoney;//已付款的金额
        @Bind(R.id.tv_need_pay_text)
        TextView tvNeedPayText;//还需付尾款文字等
        @Bind(R.id.tv_need_pay_money)
        TextView tvNeedPayMoney;//还需付尾款的金额
        @Bind(R.id.lin_need_pay)
        LinearLayout linNeedPay;//还需付尾款
        @Bind(R.id.tv_tip)
        TextView tvTip;//提示文字
        @Bind(R.id.lin_wait_appointment_container)
        LinearLayout linWaitAppointmentContainer;//等待预约的容器
        @Bind(R.id.tv_operation_time)
        TextView tvOperationTime;//手术时间
        @Bind(R.id.tv_operation_address)
        TextView tvOperationAddress;//手术地点
        @Bind(R.id.lin_operation_container)
        LinearLayout linOperationContainer;//手术时间和地点
        @Bind(R.id.tv_status)
        TextView tvStatus;//订单的状态

        @Bind(R.id.btn_cancel_order)
        Button btnCancelOrder;//取消订单的按钮
        @Bind(R.id.btn_delete_order)
        Button btnDeleteOrder;//删除订单的按钮


        @Bind(R.id.btn_to_pay)
        Button btnToPay;//去支付的按钮
        @Bind(R.id.btn_to_pay_tail_money)
        Button btnToPayTailMoney;//支付尾款按钮
        @Bind(R.id.btn_to_evaluated)
        Button btnToEvaluated;//去评价的按钮
        @Bind(R.id.btn_to_diary)
        Button btnToDiary;//去写日记的按钮

        @Bind(R.id.btn_to_refund)
        Button btnToRefund;//去退款按钮
        @Bind(R.id.btn_cancel_refund)
        Button btnCancelRefund;//取消退款按钮

        /**
         * Despite the btn prefix this is a LinearLayout. Only status 3 makes it visible, and a tap
         * on it sends code 4.
         */
        @Bind(R.id.lin_click_consumption)
        LinearLayout btnClickConsumption;//点击消费

        @Bind(R.id.lin_btn_container)
        LinearLayout linBtnContainer;//按钮布局
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;///父容器
        @Bind(R.id.lin_case_container)
        LinearLayout linCaseContainer;//案例

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by all rows. Codes: 0 row, 1 cancel, 2 delete, 3 pay, 4 consumption, 5 evaluate, 6
     * diary, 7 refund, 8 cancel refund, 9 tail payment, 10 case. The handler's owner must match
     * these numbers.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any view given this listener must first be tagged with its position, as getView
            // does, or the tag lookup fails.
            int position = Integer.valueOf(v.getTag().toString());
            // obtainMessage ties the message to this handler, so sendToTarget delivers it there.
            Message message = handler.obtainMessage();
            // A view whose id matches none of these branches keeps the obtained message's default
            // what of 0 and is handled like a row tap.
            if (v.getId() == R.id.lin_parent_container) {
                message.what = 0;
                LogUtil.e("mOnClickListener()");
            } else if (v.getId() == R.id.btn_cancel_order) {
                message.what = 1;
            } else if (v.getId() == R.id.btn_delete_order) {
                message.what = 2;
            } else if (v.getId() == R.id.btn_to_pay) {
                message.what = 3;
            } else if (v.getId() == R.id.lin_click_consumption) {
                message.what = 4;
            } else if (v.getId() == R.id.btn_to_evaluated) {
                message.what = 5;
            } else if (v.getId() == R.id.btn_to_diary) {
                message.what = 6;
            } else if (v.getId() == R.id.btn_to_refund) {
                message.what = 7;
            } else if (v.getId() == R.id.btn_cancel_refund) {
                message.what = 8;
            } else if (v.getId() == R.id.btn_to_pay_tail_money) {
                message.what = 9;
            } else if (v.getId() == R.id.lin_case_container) {
                message.what = 10;
            }
            // arg1 carries the row position in every message, from this listener and from the
            // goods-list listener alike.
            message.arg1 = position;
            message.sendToTarget();
        }
    };

}
