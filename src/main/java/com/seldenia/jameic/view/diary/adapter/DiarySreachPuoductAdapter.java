/*
 * Shows product items as plain text rows holding only each item's name, with no click handling of
 * its own. A passed-in row view is reused with its holder read back from the view tag, and a new
 * row is inflated with a new holder stored as the tag only when none is given.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.List;

public class DiarySreachPuoductAdapter extends MyBaseAdapter<ProductTypeListBean> {

    public DiarySreachPuoductAdapter(Context context, List<ProductTypeListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductTypeListBean item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_product_sreach, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemProductSreachTv.setText(item.name);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_product_sreach_tv)
        TextView itemProductSreachTv;

        /**
         * Fills the annotated text field from the row view through ButterKnife.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
