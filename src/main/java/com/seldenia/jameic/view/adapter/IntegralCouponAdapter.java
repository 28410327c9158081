/*
 * Shows Coupon entries as image cells of a fixed width, with a height derived from that width. A
 * new cell gets its size once when inflated, and keeps its holder in its tag. The coupon image is
 * loaded on every getView call.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Coupon;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class IntegralCouponAdapter extends MyBaseAdapter<Coupon> {
    private Context context;
    private int itemWidth;

    public IntegralCouponAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Coupon data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_integral_coupon, parent, false);
            // Height is 0.646 of the width, cast down to an int; for example, itemWidth 300 gives
            // 193.8, which becomes 193. Recycled cells keep this size.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth, (int) (itemWidth * 0.646));
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled cells alike, so each position shows its own coupon image.
        ImageUtil.displayImage(data.getImage(), holder.ivImg);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
