/*
 * Renders each coupon in a list: its amount as a whole number, a minimum-spend condition, its
 * name, a validity range, and a receive button whose enabled state and colours follow the item's
 * canReceive flag. Each button click is passed, as the row position, to the OnReceiveClick set
 * through setOnReceiveClick; if none is set, the click does nothing.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedListBean;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class GoodsCouponAdapter extends MyBaseAdapter<ReceiveRedListBean> {

    /**
     * Null until setOnReceiveClick is called, and checked on every click.
     */
    OnReceiveClick receiveClickListener;

    public GoodsCouponAdapter(Context context, List<ReceiveRedListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ReceiveRedListBean item = getItem(position);
        ViewHolder viewHolder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.adapter_goods_coupon, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // intValue truncates toward zero, so an amount of 12.9 is shown as "12".
        int amount = Double.valueOf(item.amount).intValue();
        viewHolder.itemMineredenvelopesMoneyTv.setText(String.valueOf(amount));
        // Three cases: zero or below gives a fixed condition of 0, 10000 or above is shown in
        // units of 10000 with a W suffix, and anything else is shown as a whole number.
        if (item.ruleAmount <= 0) {
            viewHolder.itemMineredenvelopesConditionTv.setText("满0可用");
        } else if (item.ruleAmount >= 10000) {
            // Dividing by 10000 always ends in a finite decimal, so divide without a scale cannot
            // throw. stripTrailingZeros with toPlainString shows 15000 as "1.5" and 100000 as "10"
            // rather than "1E+1".
            viewHolder.itemMineredenvelopesConditionTv.setText("满" + BigDecimal.valueOf(item.ruleAmount).divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "W可用");
        } else {
            // The cast drops any fraction, so 199.5 is shown as 199.
            viewHolder.itemMineredenvelopesConditionTv.setText("满" + (long) (item.ruleAmount) + "可用");
        }
        viewHolder.itemMineredenvelopesTypeTv.setText(item.name);
        // Start and end times are rewritten from the full date-time pattern to the dotted date
        // pattern and joined with a hyphen.
        String useTime = DateUtil.format(item.useBeginTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        useTime += "-" + DateUtil.format(item.useEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        viewHolder.itemMineredenvelopesTimeTv.setText(useTime);
        // Both branches set the same six properties, so a recycled row never keeps the look of the
        // coupon it showed before.
        if (item.canReceive) {
            viewHolder.itemMineredenvelopesReceiveTv.setEnabled(true);
            viewHolder.itemMineredenvelopesReceiveTv.setBackgroundResource(R.drawable.bg_btn_coupon_receive);
            viewHolder.rlLeftBg.setBackgroundResource(R.drawable.bg_red_able);
            viewHolder.rlRightBg.setBackgroundResource(R.drawable.bg_red_notuse);
            viewHolder.itemMineredenvelopesConditionTv.setBackgroundResource(R.drawable.btn_ffd6cb_180_round);
            viewHolder.itemMineredenvelopesConditionTv.setTextColor(context.getResources().getColor(R.color.color_f74f83));
        } else {
            viewHolder.itemMineredenvelopesReceiveTv.setEnabled(false);
            viewHolder.itemMineredenvelopesReceiveTv.setBackgroundResource(R.drawable.bt_btn_coupon_received);
            viewHolder.rlLeftBg.setBackgroundResource(R.drawable.bg_red_unable);
            viewHolder.rlRightBg.setBackgroundResource(R.drawable.bg_coupon_gray);
            viewHolder.itemMineredenvelopesConditionTv.setBackgroundResource(R.drawable.btn_dddddd_180_round);
            viewHolder.itemMineredenvelopesConditionTv.setTextColor(context.getResources().getColor(R.color.color_8e8e8e));
        }
        // A new listener is attached on every bind, so the captured position matches the row now
        // shown.
        viewHolder.itemMineredenvelopesReceiveTv.setOnClickListener(new PositionClickListener(position));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.rl_left_bg)
        RelativeLayout rlLeftBg;
        @Bind(R.id.rl_right_bg)
        RelativeLayout rlRightBg;
        @Bind(R.id.item_mineredenvelopes_money_tv)
        TextView itemMineredenvelopesMoneyTv;
        @Bind(R.id.item_mineredenvelopes_condition_tv)
        TextView itemMineredenvelopesConditionTv;
        @Bind(R.id.item_mineredenvelopes_type_tv)
        TextView itemMineredenvelopesTypeTv;
        @Bind(R.id.item_mineredenvelopes_time_tv)
        TextView itemMineredenvelopesTimeTv;
        @Bind(R.id.item_mineredenvelopes_receive_tv)
        Button itemMineredenvelopesReceiveTv;
        @Bind(R.id.item_mineredenvelopes_type)
        TextView itemMineredenvelopesTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the position given at bind time; the click only forwards it.
     */
    private class PositionClickListener implements View.OnClickListener {
        int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (receiveClickListener != null) {
                receiveClickListener.Onclick(position);
            }
        }
    }

    public void setOnReceiveClick(OnReceiveClick listener) {
        this.receiveClickListener = listener;
    }

    /**
     * Callback for receive clicks; the int is the row position in the list.
     */
    public interface OnReceiveClick {
        void Onclick(int position);
    }
}
