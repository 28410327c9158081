/*
 * Shows recommended goods rows, each with a square image, a name, a sale price and a
 * struck-through old price. getView reuses rows through the ButterKnife ViewHolder kept as the
 * row's tag and rebinds every field for the item at that position. The old price is hidden when it
 * is missing or equal to the sale price.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class RecommendGoodsAdapter extends MyBaseAdapter<Goods> {
    private Context context;
    /**
     * Side length in pixels of the square goods image. It is applied once, when a row is first
     * inflated.
     */
    private int imageSize;

    public RecommendGoodsAdapter(Context context, int imageSize) {
        super(context);
        this.context = context;
        this.imageSize = imageSize;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Goods item = getItem(position);
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_goods_recommend, parent, false);
            holder = new ViewHolder(convertView);
            // Only new rows get imageSize by imageSize LinearLayout params; recycled rows keep the
            // params they received then.
            holder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(item.getProductImage(), holder.ivGoodsImg);
        holder.tvGoodsName.setText(item.getProductName());
        holder.tvGoodsPrice.setText(String.format(context.getResources().getString(R.string.txt_money), item.getSalePrice()));
        holder.tvGoodsPriceOld.setText(String.format(context.getResources().getString(R.string.txt_money), item.getOldPrice()));
        // OR-ing in the strike flag keeps the view's other paint flags, and repeating it on a
        // recycled row changes nothing.
        holder.tvGoodsPriceOld.setPaintFlags(holder.tvGoodsPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty or null old price, or one equal to the sale price such as "99" against "99",
        // hides the old price, while "129" against "99" shows it. Because equals compares the
        // text, "99.0" and "99" count as different.
        if (TextUtils.isEmpty(item.getOldPrice()) || item.getOldPrice().equals(item.getSalePrice())) {
            holder.tvGoodsPriceOld.setVisibility(View.GONE);
        } else {
            holder.tvGoodsPriceOld.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_old)
        TextView tvGoodsPriceOld;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
