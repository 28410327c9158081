/*
 * Fills rows for red envelopes that can be received, taking each row from a ReceiveRedListBean,
 * and forwards taps on a row's receive button to one registered OnReceiveClick. getView reuses
 * rows through the ViewHolder stored as the view tag, whose fields ButterKnife fills in its
 * constructor. Each bind writes the amount, threshold text, name, end date and remaining arc, then
 * installs a fresh ReceiveClickListener that captures that row's item. The registered listener is
 * read only at click time, so setOnReceiveClick may be called before or after rows are shown.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedListBean;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.ColorArcProgressBar;

import java.math.BigDecimal;
import java.util.List;

/**
 * 领取红包适配器
 */

public class ReceiveRedEnvelopesAdapter extends MyBaseAdapter<ReceiveRedListBean> {
    /**
     * Set through setOnReceiveClick and may stay null, in which case receive taps do nothing.
     */
    OnReceiveClick receiveClickListener;

    public ReceiveRedEnvelopesAdapter(Context context, List<ReceiveRedListBean> list) {
        super(context, list);
    }

    /**
     * The amount goes through Double.valueOf and intValue, which truncates toward zero, so 12.9
     * shows 12.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ReceiveRedListBean item = getItem(position);
        // A recycled row already carries its holder as tag, so only new rows inflate the layout
        // and run the view binding.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_receiveredenvelopes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //金额
        holder.itemMineredenvelopesMoneyTv.setText(String.valueOf(Double.valueOf(item.amount).intValue()));

        //使用条件
        if (item.ruleAmount <= 0) {
            // A threshold of 0 or less is hidden with INVISIBLE rather than GONE, so the row keeps
            // its layout space.
            holder.itemMineredenvelopesConditionTv.setVisibility(View.INVISIBLE);
        } else {
            if (item.ruleAmount >= 10000) {
                // Amounts of 10000 and above are shown in units of W without truncation, so 25000
                // shows "满2.5W可用" and 9999 shows "满9999可用".
                holder.itemMineredenvelopesConditionTv.setText("满" + BigDecimal.valueOf(item.ruleAmount).divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "W可用");
            } else {
                // Below 10000 the threshold is cast to long, dropping any fraction, so 99.5 shows
                // 满99可用.
                holder.itemMineredenvelopesConditionTv.setText("满" + (long) item.ruleAmount + "可用");
            }
            // Visibility is reset here because a recycled row may have had the text hidden for an
            // earlier item.
            holder.itemMineredenvelopesConditionTv.setVisibility(View.VISIBLE);
        }

        holder.itemMineredenvelopesTypeTv.setText(item.name);
        holder.itemMineredenvelopesTimeTv.setText("有效期至" + DateUtil.format(item.releaseEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        //剩余环形条
        holder.itemMineredenvelopesSurplusCapb.setVisibility(View.VISIBLE);
        // num 0 is marked as unlimited and fills the arc to 100; num -1 is marked as none left and
        // sets 1.
        if (item.num == 0) {//无限量
            holder.itemMineredenvelopesSurplusCapb.setCurrentValues(100);
        } else {
            if (item.num == -1) {//无红包
                holder.itemMineredenvelopesSurplusCapb.setCurrentValues(1);
            } else {
                // In every other case the arc value is receiveNum divided by num, times 100,
                // computed before the cast to float.
                float i = (float) (item.receiveNum / item.num * 100);
                holder.itemMineredenvelopesSurplusCapb.setCurrentValues(i);
            }
        }
        // A new listener is set on each bind, so a recycled button reports the item it now shows
        // and not the item it showed before.
        holder.itemMineredenvelopesReceiveTv.setOnClickListener(new ReceiveClickListener(item));
        return convertView;
    }

    /**
     * Holds one row's views. It is created once per inflated row and kept as that row's tag.
     */
    static class ViewHolder {
        //红包金额
        @Bind(R.id.item_mineredenvelopes_money_tv)
        TextView itemMineredenvelopesMoneyTv;
        //门槛
        @Bind(R.id.item_mineredenvelopes_condition_tv)
        TextView itemMineredenvelopesConditionTv;
        //使用条件
        @Bind(R.id.item_mineredenvelopes_type_tv)
        TextView itemMineredenvelopesTypeTv;
        //时间
        @Bind(R.id.item_mineredenvelopes_time_tv)
        TextView itemMineredenvelopesTimeTv;
        //剩余数量
        @Bind(R.id.item_mineredenvelopes_surplus_capb)

        ColorArcProgressBar itemMineredenvelopesSurplusCapb;
        //领取红包
        @Bind(R.id.item_mineredenvelopes_receive_tv)
        TextView itemMineredenvelopesReceiveTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops receive taps from being forwarded.
     */
    public void setOnReceiveClick(OnReceiveClick listener) {
        this.receiveClickListener = listener;
    }

    public interface OnReceiveClick {
        void Onclick(ReceiveRedListBean item);
    }

    /**
     * It is an inner class so it reads the adapter's current receiveClickListener when clicked,
     * not when the row is bound.
     */
    private class ReceiveClickListener implements View.OnClickListener {
        ReceiveRedListBean item;

        public ReceiveClickListener(ReceiveRedListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (receiveClickListener != null) {
                receiveClickListener.Onclick(item);
            }
        }
    }
}
