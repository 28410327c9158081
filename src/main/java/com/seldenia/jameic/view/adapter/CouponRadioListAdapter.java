/*
 * Lists ReceiveRedEnvelopes coupons, each with a radio button, and keeps one selection keyed by
 * row position. Tapping a row's container or its radio button selects that row, redraws the list
 * and sends an empty message to the Handler. setSelectId lets a caller preselect by coupon id.
 * When getView binds the coupon with that id, it makes that coupon the selection, drops the id and
 * also messages the Handler. getSelectObj returns the selected coupon or null.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedEnvelopes;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CouponRadioListAdapter extends MyBaseAdapter<ReceiveRedEnvelopes> {
    private Context context;
    /**
     * Maps list position to the selected coupon. Each path that adds an entry clears the map
     * first, so it holds at most one entry.
     */
    private Map<Integer, Object> selectedEnvelopes;
    private Handler handler;
    /**
     * Coupon id waiting to be preselected; set back to null once a row with that id has been
     * bound.
     */
    private String selectId;

    public CouponRadioListAdapter(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        selectedEnvelopes = new HashMap<>();
    }

    /**
     * Returns the value for the first key the iteration yields, or null when nothing is selected.
     * With at most one entry, that is the selected coupon.
     */
    public Object getSelectObj() {
        Object obj = null;
        Set<Integer> integers = selectedEnvelopes.keySet();
        Iterator<Integer> iterator = integers.iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            obj = selectedEnvelopes.get(key);
            break;
        }
        return obj;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReceiveRedEnvelopes couponModel = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // selectId is the argument to equals, so a null selectId matches no coupon. Dropping it
        // after a match keeps later rebinds from selecting and messaging again.
        if (couponModel.getId().equals(selectId)) {
            selectedEnvelopes.clear();
            selectedEnvelopes.put(position, couponModel);
            selectId = null;
            // Notifies the Handler the same way a tap does. The message carries no data; the
            // coupon itself is available from getSelectObj.
            handler.obtainMessage().sendToTarget();
        }
        // Background and radio state are reset on every bind because a reused row keeps its
        // previous look.
        if (selectedEnvelopes.get(position) != null) {
            holder.linParentContainer.setBackgroundResource(R.drawable.bg_circular5_white_border_blue);
            holder.cbCheck.setChecked(true);
        } else {
            holder.linParentContainer.setBackgroundResource(R.drawable.bg_circular5_white);
            holder.cbCheck.setChecked(false);
        }
        holder.tvMoney.setText(String.valueOf(couponModel.getAmount()));
        holder.tvMoneyUseDes.setText("满" + couponModel.getRuleAmount() + "可用");
        holder.tvCouponName.setText(couponModel.name);
        holder.tvCouponTime.setText(couponModel.useTimeDetail);
        holder.tvCouponUseDes.setText("");
        // Both tappable views carry the position, so the shared clickListener handles a tap on
        // either one.
        holder.linParentContainer.setTag(position);
        holder.cbCheck.setTag(position);
        holder.linParentContainer.setOnClickListener(clickListener);
        holder.cbCheck.setOnClickListener(clickListener);
        return convertView;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The coupon is looked up in getList() at the tagged position, so the stored coupon is
            // the one currently at that position.
            int postion = Integer.valueOf(view.getTag().toString());
            ReceiveRedEnvelopes receiveRedEnvelopes = getList().get(postion);
            selectedEnvelopes.clear();
            selectedEnvelopes.put(postion, receiveRedEnvelopes);
            notifyDataSetChanged();
            Message message = handler.obtainMessage();
            message.sendToTarget();
        }
    };

    static class ViewHolder {
        //金额
        @Bind(R.id.tv_money)
        TextView tvMoney;
        //说明
        @Bind(R.id.tv_money_use_des)
        TextView tvMoneyUseDes;

        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @Bind(R.id.tv_coupon_use_des)
        TextView tvCouponUseDes;

        @Bind(R.id.cb_check)
        RadioButton cbCheck;

        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the id and redraws. The earlier selection stays until the matching row is bound in
     * getView, so getSelectObj is unchanged until then.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
