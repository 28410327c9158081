/*
 * Shows Goods entries as fixed-width cells, each with a square product image, a name, an
 * exchange-rate progress bar with a label, and a points amount. Cell and image sizes are set once,
 * when a cell is first inflated. The holder is kept in the tag, and every getView call refills all
 * five views from the item at that position.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class IntegralGoodsAdapter extends MyBaseAdapter<Goods> {
    private Context context;
    private int itemWidth;

    public IntegralGoodsAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Goods data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_integral_goods, parent, false);
            // The cell is itemWidth wide and its height follows its content. The AbsListView
            // params type matches the cell's list parent.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
            // The product image is an itemWidth square inside the cell; for example, 180 gives a
            // 180×180 image. The LinearLayout params type has to match the image's parent in the
            // row layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.ivGoodsImg.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(data.getProductImage(), holder.ivGoodsImg);
        //商品名称
        holder.tvGoodsName.setText(data.getProductName());
        //兑换率
        holder.progressBar.setProgress(Double.valueOf(data.getExchangeRate()).intValue());
        // The progress bar above gets the exchange rate truncated to an int, so 45.7 becomes 45.
        // This label instead formats the unrounded rate into the txt_integral_goods_progress
        // string.
        holder.tvProgress.setText(String.format(context.getResources().getString(R.string.txt_integral_goods_progress), data.getExchangeRate()));
        //商品兑换所需要的积分
        holder.tvIntegral.setText(data.getIntegralAmount());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;
        @Bind(R.id.tv_progress)
        TextView tvProgress;
        @Bind(R.id.tv_integral)
        TextView tvIntegral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
