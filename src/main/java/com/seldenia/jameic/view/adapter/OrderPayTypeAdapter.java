/*
 * Lists the available pay methods and keeps a single choice across recycled rows. The choice lives
 * in selectedStates, keyed by list position. A click on a row or on its radio button replaces the
 * whole map with that one position and redraws. getView checks each radio button from the map
 * rather than from the widget. getSelectObj reads the map back to return the chosen OrderPayType,
 * or null before any click.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式列表适配器
 */
public class OrderPayTypeAdapter extends MyBaseAdapter<OrderPayType> {
    private Context context;
    /**
     * Holds at most one entry after a click, since each click clears it first. A position with no
     * entry counts as unselected.
     */
    private Map<Integer, Boolean> selectedStates; // 用于记录目前被选中的位置

    public OrderPayTypeAdapter(Context context) {
        super(context);
        this.context = context;
        selectedStates = new HashMap<>();
    }

    /**
     * 获取选中的对象
     */
    public OrderPayType getSelectObj() {
        OrderPayType model = null;
        // Returns the item for the first key mapped to true. With an empty map the loop never runs
        // and null is returned.
        for (Integer key : selectedStates.keySet()) {
            if (selectedStates.get(key)) {
                // The key is a list position, so it names the intended item only while the list
                // keeps the order it had when the row was clicked.
                model = getList().get(key);
                break;
            }
        }
        return model;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPayType model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_pay, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageUtil.displayImage(model.getImage(), holder.ivPay);
        holder.tvPayName.setText(model.getName());
        // The balance text is set for every row but shown only for the balance method.
        holder.tvAmount.setText(String.format(context.getResources().getString(R.string.txt_balance_money), model.getAmount()));
        // Code P000 marks balance payment, and every other code hides the amount. Both branches
        // are needed because a recycled row may still carry the previous row's visibility.
        if ("P000".equals(model.getCode())) { // 如果是余额付款，则需要显示用户的余额
            holder.tvAmount.setVisibility(View.VISIBLE);
        } else {
            holder.tvAmount.setVisibility(View.GONE);
        }

        // The null check comes first because a position that was never clicked has no entry, and
        // unboxing null would throw. The else branch also unchecks recycled buttons left checked
        // by an earlier position.
        if (selectedStates.get(position) != null && selectedStates.get(position)) {
            holder.cbPay.setChecked(true);
        } else {
            holder.cbPay.setChecked(false);
        }

        // 绑定点击事件
        holder.rlPayContainer.setTag(position);
        holder.rlPayContainer.setOnClickListener(clickListener);
        holder.cbPay.setTag(position);
        holder.cbPay.setOnClickListener(clickListener);

        return convertView;
    }

    //响应点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer position set in getView, read back through its string form.
            int pos = Integer.valueOf(v.getTag().toString());

            // 清空之前选中的选项
            selectedStates.clear();
            selectedStates.put(pos, true);
            // Redrawing makes getView run again, which checks only the new position's radio button
            // and unchecks all the others.
            notifyDataSetChanged();
        }
    };

    static class ViewHolder {
        @Bind(R.id.iv_pay)
        ImageView ivPay;
        @Bind(R.id.cb_pay)
        RadioButton cbPay;
        @Bind(R.id.tv_pay_name)
        TextView tvPayName;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.rl_pay_container)
        RelativeLayout rlPayContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
