/*
 * Fills goods rows from HospitalGoods items. getView reuses or inflates a row with its tagged
 * ViewHolder and loads the product image through ImageUtil. It then writes the name, doctor, sale
 * price, struck-through old price and sales count through string-resource format patterns. The
 * Context from the constructor is kept to read those patterns.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalGoods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class HospitalGoodsAdapter extends MyBaseAdapter<HospitalGoods> {
    private Context context;

    public HospitalGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_old)
        TextView tvGoodsPriceOld;
        @Bind(R.id.tv_sales_count)
        TextView tvSalesCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalGoods item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_hospital_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(item.getImage(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(item.getName());
        holder.tvDoctorName.setText(String.format(context.getResources().getString(R.string.txt_doctor_name), item.getDoctorName()));
        // Both prices use the same txt_money pattern, each passed as its only format argument.
        holder.tvGoodsPrice.setText(String.format(context.getResources().getString(R.string.txt_money), item.getSalePrice()));
        holder.tvGoodsPriceOld.setText(String.format(context.getResources().getString(R.string.txt_money), item.getOldPrice()));
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags.
        // Repeating it on a recycled row changes nothing, since the bit is already set.
        holder.tvGoodsPriceOld.setPaintFlags(holder.tvGoodsPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        // An empty or null retention number is shown as "0", so the sales line never shows an
        // empty count.
        holder.tvSalesCount.setText(
                String.format(
                        context.getResources().getString(R.string.txt_sales_count),
                        TextUtils.isEmpty(item.getRetentionNum()) ? "0" : item.getRetentionNum()
                ));

        return convertView;
    }


}
