/*
 * Shows KeyValue items as fixed-width labels, reading only each item's name.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

/**
 * 热门搜索、搜索历史：每项一个圆角标签显示 name，标签宽 itemWidth，长词截断
 */
public class SearchHotAdapter extends MyBaseAdapter<KeyValue> {
    private int itemWidth;

    public SearchHotAdapter(Context context, int itemWidth) {
        super(context);
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_search_hot, parent, false);
            holder = new ViewHolder(convertView);
            // The width is set once, when the cell is first inflated, and recycled cells keep it.
            // itemWidth, in pixels as TextView.setWidth takes it, is therefore fixed for the
            // adapter's life.
            holder.tvName.setWidth(itemWidth);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text changes per position; a recycled cell gets the new name over the old one.
        holder.tvName.setText(getItem(position).getName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_search_hot)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
