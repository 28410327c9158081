/*
 * Shows KeyValue entries as cells of a fixed width, each with an icon and a name. getView inflates
 * a new cell only when no recycled view is passed in, and keeps the cell's ViewHolder in the
 * view's tag. On every call it fills the icon and the name from the item at that position, so a
 * recycled cell never shows stale data.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class HospitalLableAdapter extends MyBaseAdapter<KeyValue> {
    private Context context;
    /**
     * Pixel width that each newly inflated cell gets; the cell's height stays wrap_content.
     */
    private int itemWidth;

    public HospitalLableAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        KeyValue data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_icon_textview, parent, false);
            holder = new ViewHolder(convertView);
            // The cell's parent is an AbsListView, so the params must be of that type. Recycled
            // cells keep these params, which is why they are set only on first inflation.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            // Every view this adapter creates carries its ViewHolder as its tag, so the cast holds
            // for recycled cells.
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(data.getIcon(), holder.ivIcon);
        holder.tvName.setText(data.getName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
