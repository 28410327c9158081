/*
 * Shows an order as one row per OrderHospital, each holding the hospital name and a nested list of
 * that hospital's goods. getView reuses rows through a ViewHolder kept in the row's tag. On every
 * call it builds a fresh OrderDetailGoodsAdapter from the hospital's goods and passes along the
 * Handler given to the constructor.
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

public class OrderDetailAdapter extends MyBaseAdapter<OrderHospital> {


    private Context mContext;

    /**
     * Not used for this adapter's own rows. It is handed to every nested goods adapter, so taps
     * from all hospital groups reach one Handler.
     */
    private Handler handler;

    public OrderDetailAdapter(Context context, Handler handler) {
        super(context);
        mContext = context;
        this.handler = handler;
    }

    static class ViewHolder {
        @Bind(R.id.tv_self_tag)
        TextView tvSelfTag; // 自费标签
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName; // 医院名称
        @Bind(R.id.m_lv_goods)
        MyListView mLvGoods; //商品列表

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHospital data = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.adapter_order_confirm, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvHospitalName.setText(data.getHospitalName());
        // A new nested adapter is built on each call, so a recycled row never shows the goods of
        // the hospital it held before.
        OrderDetailGoodsAdapter orderConfirmGoodsAdapter = new OrderDetailGoodsAdapter(mContext, handler);
        orderConfirmGoodsAdapter.setList(data.getGoodsList());
        holder.mLvGoods.setAdapter(orderConfirmGoodsAdapter);
        return convertView;
    }
}
