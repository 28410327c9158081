/*
 * Fills fixed-width campaign goods cells from Goods items. Each cell shows the image, name, sales
 * count, price, and an old price drawn with strike-through. On first inflation the cell is sized
 * to itemWidth, and its image area is made an itemWidth by itemWidth square. Reused cells keep
 * that sizing and only have their content rebound.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class FloorCampainGoodsAdapter extends MyBaseAdapter<Goods> {
    private Context context;
    private int itemWidth;//条目宽度

    public FloorCampainGoodsAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Goods data = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_floor_campain_goods, parent, false);
            // The cell is exactly itemWidth wide, and its height follows its content.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder(convertView);
            // The image area is replaced with a square of itemWidth by itemWidth, so with
            // itemWidth 300 the image is 300 by 300 pixels. The new LinearLayout.LayoutParams only
            // apply if rlGoodsImg's parent is a LinearLayout.
            holder.rlGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                    itemWidth));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(data.getProductImage(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(data.getProductName());
        // The retention number is placed into the txt_sales_count1 format string to form the sales
        // text.
        holder.tvGoodsSalesCount.setText(String.format(context.getResources().getString(R.string.txt_sales_count1), data.getRetentionNum()));
        holder.tvGoodsPrice.setText(data.getSalePrice());
        holder.tvGoodsOldPrice.setText(data.getOldPrice());
        // The strike-through flag is OR-ed onto the existing paint flags, keeping the others.
        // Repeating it when a cell is reused changes nothing, since the flag is already set.
        holder.tvGoodsOldPrice.getPaint().setFlags(holder.tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        holder.tvGoodsUnit.getPaint().setFlags(holder.tvGoodsUnit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;//活动图片
        @Bind(R.id.tv_goods_sales_count)
        TextView tvGoodsSalesCount;//销售数量
        @Bind(R.id.rl_goods_img)
        RelativeLayout rlGoodsImg;//活动图片
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;//商品名称
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;//商品价格
        @Bind(R.id.tv_goods_unit)
        TextView tvGoodsUnit;//单位
        @Bind(R.id.tv_goods_old_price)
        TextView tvGoodsOldPrice;//旧的价格

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
