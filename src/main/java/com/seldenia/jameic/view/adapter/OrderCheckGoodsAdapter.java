/*
 * Fills the read-only goods rows nested inside each order row of OrderCheckAdapter. For each
 * OrderGoods it loads the image through ImageUtil and sets the name, and it fills the quantity and
 * doctor name through format strings read from resources. Rows reuse convertView and keep their
 * ViewHolder in the view's tag. This adapter handles no clicks itself; taps reach the item click
 * listener that the outer adapter sets on the nested list.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * Function: 订单商品listview 适配器
 */
public class OrderCheckGoodsAdapter extends MyBaseAdapter<OrderGoods> {

    private Context context;

    public OrderCheckGoodsAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoods bean = getItem(position);
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse; a recycled view already holds
        // its ViewHolder in its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_goods_order_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //图片
        ImageUtil.displayImage(bean.getImgUrl(), holder.ivGoodsImg);

        //商品名称
        holder.tvGoodsName.setText(bean.getGoodsName());

        //数量
        holder.tvGoodsNum.setText(String.format(context.getString(R.string.txt_goods_num), bean.getGoodsNum()));

        //医生名称
        holder.tvDoctorName.setText(String.format(context.getString(R.string.txt_doctor_name1), bean.getDoctorName()));

        return convertView;
    }

    static class ViewHolder {
        //商品图片
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;

        //商品名称
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;

        //商品数量
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;

        //医生名称
        @Bind(R.id.tv_doctor_name)
        TextView tvDoctorName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
