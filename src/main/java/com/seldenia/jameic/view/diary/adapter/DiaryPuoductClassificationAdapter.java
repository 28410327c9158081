/*
 * Shows product classifications as single text rows with one highlighted row, chosen by
 * selectedPosition. A click on a row stores its position, hands its item to the optional listener
 * and then calls notifyDataSetChanged, so every visible row is redrawn and the highlight moves.
 * setSelectedPosition only sets the field and does not redraw the list.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.List;

/**
 * 产品分类列表，选中项高亮显示
 */
public class DiaryPuoductClassificationAdapter extends MyBaseAdapter<ProductTypeListBean>{

    OnProDuctClassificationItemClick itemClickListener;

    public DiaryPuoductClassificationAdapter(Context context, List<ProductTypeListBean> list) {
        super(context, list);
    }
    /**
     * Starts at 0, so the first row is highlighted; a position outside the list highlights no row.
     */
    private int selectedPosition = 0;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("position", "getView: "+position);
        ProductTypeListBean item = getItem(position);
        ViewHolder holder;

        // A new row is inflated and its holder kept as the view tag only when no recycled view is
        // passed in; otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_product_classification, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set text and background colour, because a recycled row may still carry the
        // highlighted style from another position.
        if(selectedPosition == position){
            holder.itemProductClassificationTv.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
            holder.itemProductClassificationTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            holder.itemProductClassificationTv.setBackgroundColor(context.getResources().getColor(R.color.page_bg));
            holder.itemProductClassificationTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        holder.itemProductClassificationTv.setText(item.name);

        // A new listener per bind captures this position and item, so a recycled view reports the
        // row it now shows.
        holder.itemProductClassificationTv.setOnClickListener(new ClassificationItemClickListener(item,position));

        return convertView;
    }

    private class ClassificationItemClickListener implements View.OnClickListener{
        ProductTypeListBean item;
        int position;
        public ClassificationItemClickListener(ProductTypeListBean p, int position){
            item = p;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // The field is set before the redraw so getView sees the new selection.
            selectedPosition = position;
            if(itemClickListener != null){
                itemClickListener.onProDuctClassificationItemClick(item);
            }
            notifyDataSetChanged();
        }
    }


    static class ViewHolder {
        @Bind(R.id.item_product_classification_tv)
        TextView itemProductClassificationTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 产品分类点击回调
     */
    public interface OnProDuctClassificationItemClick{
        void onProDuctClassificationItemClick(ProductTypeListBean p);
    }
    public void setOnProDuctItemClick(OnProDuctClassificationItemClick listener){
        this.itemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
