/*
 * Shows a shopping cart grouped by hospital. Each row holds the hospital name, a hospital checkbox
 * and a nested list of that hospital's goods drawn by a ShoppingCartGoodsAdapter. Check state
 * comes from goodsMaps, keyed by hospital id, which setMaps replaces before redrawing. The
 * caller's click listener receives hospital checkbox clicks and is also passed to every goods
 * adapter, while tapping the hospital info opens that hospital's page.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ShopCart;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.widget.MyListView;

import java.util.Map;

public class ShoppingCartAdapter extends MyBaseAdapter<ShopCart> {

    /**
     * The outer key is a hospital id. The inner map is handed to that hospital's goods adapter,
     * and its size is compared with the hospital's goods count.
     */
    private Map<String, Map<String, Object>> goodsMaps;
    private Context context;
    private View.OnClickListener clickListener;

    public void setMaps(Map<String, Map<String, Object>> maps) {
        this.goodsMaps = maps;
        this.notifyDataSetChanged();
    }

    public ShoppingCartAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ShopCart shopCart = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_shopping_cart, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvHospitalName.setText(shopCart.getHospitalName());
        // The hospital box is checked only when its inner map has as many entries as the hospital
        // has goods: 3 entries for 3 goods checks it, while 2 leaves it unchecked. A null
        // goodsMaps, or a hospital with no entry, also leaves it unchecked.
        if (goodsMaps != null && goodsMaps.get(shopCart.getHospitalId()) != null && goodsMaps.get(shopCart.getHospitalId()).size() == shopCart.getGoods().size()) {
            viewHolder.cbHospital.setChecked(true);
        } else {
            viewHolder.cbHospital.setChecked(false);
        }
        // A new goods adapter is built on every call, recycled row or not. It shares the caller's
        // listener, so goods clicks reach the same handler as the hospital checkbox.
        ShoppingCartGoodsAdapter adapter = new ShoppingCartGoodsAdapter(context, clickListener);
        adapter.setList(shopCart.getGoods());
        viewHolder.lvGoods.setAdapter(adapter);
        // Without goodsMaps the goods adapter gets no map. With goodsMaps, a hospital that has no
        // entry passes null.
        if (goodsMaps != null){
            adapter.setMaps(goodsMaps.get(shopCart.getHospitalId()));
        }

        // The hospital id in the tag lets the shared listener tell which hospital's box was
        // clicked.
        viewHolder.cbHospital.setTag(shopCart.getHospitalId());
        viewHolder.cbHospital.setOnClickListener(clickListener);
        viewHolder.linHospitalInfo.setTag(shopCart.getHospitalId());
        // Opens HospitalMainActivity with the row's hospital id under the "id" key. The id is read
        // back from the clicked view's tag rather than captured from shopCart.
        viewHolder.linHospitalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hospitalId = v.getTag().toString();
                Bundle bundle = new Bundle();
                bundle.putString("id", hospitalId);
                ActivityUtil.next(context, HospitalMainActivity.class, bundle, -1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.cb_hospital)
        CheckBox cbHospital;
        @Bind(R.id.tv_self_tag)
        TextView tvSelfTag;
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @Bind(R.id.lin_hospital_info)
        LinearLayout linHospitalInfo;
        @Bind(R.id.lv_goods)
        MyListView lvGoods;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
