/*
 * Shows product categories, each row holding the category name above a wrapping layout with one
 * tag view per child item. A child is drawn with white text on the rounded blue background when
 * selectedItems contains it, which relies on the items' equals, and in the grey style otherwise.
 * Tapping a tag only passes that child to the optional listener; the adapter neither changes
 * selectedItems nor redraws, so a new highlight shows only after the shared list is updated and
 * the adapter refreshed.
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
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

import java.util.List;

public class DiaryPuoductDetailsAdapter extends MyBaseAdapter<ProductTypeListBean>{

    /**
     * Kept by reference from the constructor and must be non-null, since getView calls contains on
     * it for every child.
     */
    List<ProductTypeListBean> selectedItems;
    OnProDuctItemClick itemClickListener;
    public DiaryPuoductDetailsAdapter(Context context, List<ProductTypeListBean> list,List<ProductTypeListBean> selectedItems) {
        super(context, list);
        this.selectedItems = selectedItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductTypeListBean item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_product_detailed, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemProductDetailsTv.setText(item.name);
        // Clears the tags left from a recycled row before adding this item's children; without it
        // tags from earlier items would pile up.
        holder.itemProductDetailsLlwl.removeAllViews();
        // A null children list gives a row with the name and no tags.
        if(item.children != null) {
            for (int i = 0; i < item.children.size(); i++) {
                ProductTypeListBean p = item.children.get(i);
                LableLinearLayot l = new LableLinearLayot(context);
                if(selectedItems.contains(p)){
                    l.setNameTextColor(R.color.white);
                    l.setLabelLlBackgroundResource(R.drawable.btn_1d7dd1_180_round);
                }else{
                    l.setNameTextColor(R.color.color_333333);
                    l.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                }
                l.setDeleteAble(false);
                // Each tag gets its own listener holding its child, so a click reports that child
                // however rows are recycled.
                l.setOnClickListener(new DetailsItemClickListener(p));
                l.setName(p.name);
                holder.itemProductDetailsLlwl.addView(l);
            }
        }
        return convertView;
    }

    private class DetailsItemClickListener implements View.OnClickListener{
        ProductTypeListBean item;
        public DetailsItemClickListener(ProductTypeListBean p){
            item = p;
        }
        @Override
        public void onClick(View view) {
            if(itemClickListener != null){
                itemClickListener.onProDuctItemClick(item);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.item_product_details_tv)
        TextView itemProductDetailsTv;
        @Bind(R.id.item_product_details_llwl)
        LinearLineWrapLayout itemProductDetailsLlwl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 产品种类详情标签的点击回调
     */
    public interface OnProDuctItemClick{
        void onProDuctItemClick(ProductTypeListBean p);
    }
    public void setOnProDuctItemClick(OnProDuctItemClick listener){
        this.itemClickListener = listener;
    }

}
