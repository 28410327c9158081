/*
 * Lists OrderHospital groups on the order confirmation screen. Each row shows the hospital name
 * and a nested MyListView whose OrderConfirmGoodsAdapter is given that group's goods and the
 * handler passed to this adapter. Rows reuse convertView and keep a ViewHolder in its tag.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyListView;

/**
 * Function: 订单确认listview 适配器
 */
public class OrderConfirmAdapter extends MyBaseAdapter<OrderHospital> {

    private Context context;
    /**
     * This adapter never uses the handler itself; it passes it to every nested goods adapter that
     * getView creates.
     */
    private Handler handler;

    public OrderConfirmAdapter(Context context, Handler handler) {
        super(context);

        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHospital bean = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_order_confirm, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvHospitalName.setText(bean.getHospitalName());

        // A new goods adapter is built on each bind, so a recycled row never keeps another
        // hospital's goods; the handler is handed down for that adapter's own use.
        OrderConfirmGoodsAdapter confirmGoodsAdapter = new OrderConfirmGoodsAdapter(context, handler);
        confirmGoodsAdapter.setList(bean.getGoods());
        holder.mLvGoods.setAdapter(confirmGoodsAdapter);

        return convertView;
    }

    static class ViewHolder {
        //自取标记
        @Bind(R.id.tv_self_tag)
        TextView tvSelfTag;

        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;

        @Bind(R.id.m_lv_goods)
        MyListView mLvGoods;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
