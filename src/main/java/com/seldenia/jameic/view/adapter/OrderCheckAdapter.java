/*
 * Shows a list of Order rows from which one can be chosen. Each row shows a hospital name, a
 * self-pickup tag, a time, a goods count, a total, and a nested goods list filled by
 * OrderCheckGoodsAdapter. Clicking the radio button, the row container or any goods entry calls
 * selectPosition with the row position stored in that view's tag. selectPosition keeps only that
 * order in selectedObjects, keyed by order id, redraws the list and sends an empty message to the
 * handler. Owners read the choice with getSelectObj or preset it with setSelectObj, and getView
 * checks each row's order id against the map to set its radio button.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Function: 订单检查页listview Adapter
 */
public class OrderCheckAdapter extends MyBaseAdapter<Order> {

    private Context context;
    /**
     * Both writers clear this map before putting, so it holds at most one entry from order id to
     * Order, and an empty map means no order is chosen.
     */
    private Map<String, Object> selectedObjects;
    /**
     * Gets an empty message after each user selection; setSelectObj sends none.
     */
    private Handler handler;

    public OrderCheckAdapter(Context context, Handler handler) {
        super(context);

        this.context = context;
        this.handler = handler;

        selectedObjects = new HashMap<>();
    }

    /**
     * 选择
     * @param position
     */
    private void selectPosition(int position){
        // The position comes from the tag of the clicked view, which getView rewrites on every
        // bind.
        Order order = (Order) getList().get(position);
        // Clearing before the put keeps the selection to a single order.
        selectedObjects.clear();
        selectedObjects.put(order.getOrdersId(), order);
        // Redraws the list so getView unchecks the previous row's radio button and checks the new
        // one.
        notifyDataSetChanged();

        // The message carries no data, so the handler only learns that the choice changed and has
        // to call getSelectObj to see which order it is.
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Returns the only stored value, or null when nothing is chosen; the map never holds more than
     * one key, so the first key is the selection.
     */
    public Object getSelectObj() {
        Iterator<String> iterator = selectedObjects.keySet().iterator();
        if (iterator.hasNext()) {
            return selectedObjects.get(iterator.next());
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order bean = getItem(position);
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse; a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /**自取标记**/
        if(bean.isSelf()){
            holder.tvSelfTag.setVisibility(View.VISIBLE);
        } else{
            holder.tvSelfTag.setVisibility(View.GONE);
        }

        holder.tvHospitalName.setText(bean.getHospitalName());
        holder.tvTime.setText(bean.getAppoint_time());
        holder.tvGoodsCount.setText(String.format(context.getResources().getString(R.string.txt_total_goods_count), bean.getGoodsCount()));
        holder.tvTotalMoney.setText(String.format(context.getResources().getString(R.string.txt_money), bean.getPayTotal()));

        // A new goods adapter is built on every bind, recycled rows included, so the nested list
        // always shows this order's goods.
        OrderCheckGoodsAdapter orderCheckGoodsAdapter = new OrderCheckGoodsAdapter(context);
        orderCheckGoodsAdapter.setList(bean.getGoods());
        holder.lvGoods.setAdapter(orderCheckGoodsAdapter);

        /**初始化值**/
        if (selectedObjects.get(bean.getOrdersId()) != null) {
            holder.rbHospital.setChecked(true);
        } else {
            holder.rbHospital.setChecked(false);
        }

        // Rows are recycled, so the position goes in the tag and each listener reads it at click
        // time; every bind overwrites the tag, so a reused row never selects its old position.
        holder.rbHospital.setTag(position);
        holder.rbHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.valueOf(v.getTag().toString());
                selectPosition(pos);
            }
        });

        /**
         * 整个item 也可以选择
         */
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.valueOf(v.getTag().toString());
                selectPosition(pos);
            }
        });

        /**
         * 商品条目也可以选择
         */
        holder.lvGoods.setTag(position);
        holder.lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The inner position is ignored: the nested list's tag holds the outer order's
                // position, so tapping any goods entry selects the whole order.
                int pos = Integer.valueOf(parent.getTag().toString());
                selectPosition(pos);
            }
        });

        return convertView;
    }

    /**
     * 设置选择项目
     * @param selectObj
     */
    public void setSelectObj(Object selectObj){
        // A null argument leaves the current choice as it is; a non-null one must be an Order, or
        // the cast below throws. No handler message is sent either way.
        if(selectObj != null){
            selectedObjects.clear();

            selectedObjects.put(((Order)selectObj).getOrdersId(), selectObj);

            notifyDataSetChanged();
        }
    }

    /**
     * Caches one row's widgets, which ButterKnife binds in the constructor, so getView avoids
     * repeated lookups.
     */
    static class ViewHolder {
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;

        //自取标记
        @Bind(R.id.tv_self_tag)
        TextView tvSelfTag;

        /**医院名称**/
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;

        /**选择**/
        @Bind(R.id.rb_hospital)
        RadioButton rbHospital;

        /**商品**/
        @Bind(R.id.lv_goods)
        MyListView lvGoods;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;

        @Bind(R.id.tv_total_money)
        TextView tvTotalMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
