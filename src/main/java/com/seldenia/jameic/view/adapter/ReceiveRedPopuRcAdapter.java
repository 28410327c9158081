/*
 * Lists product-type labels in a RecyclerView, drawing the label whose id matches selectedLabel
 * highlighted and all the others in gray. A tap reports only its position to the registered
 * ReceiveRedPopuRcOnClickLiener; the adapter never changes the selection itself. The caller
 * applies a choice through setSelectLabelBean, which swaps the selected label and redraws every
 * row.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ProductTypeListBean;

import java.util.List;

/**
 * 我的领取红包页面的类型列表选择的适配器
 */

public class ReceiveRedPopuRcAdapter extends RecyclerView.Adapter<ReceiveRedPopuRcAdapter.PopuViewHolder> {
    Context context;
    List<ProductTypeListBean> labels;
    /**
     * Compared by id with each label in onBindViewHolder, so it need not be the same object as the
     * list entry.
     */
    ProductTypeListBean selectedLabel;
    ReceiveRedPopuRcOnClickLiener listener;

    public ReceiveRedPopuRcAdapter(List<ProductTypeListBean> labels, ProductTypeListBean selectedLabel, Context context) {
        this.labels = labels;
        this.selectedLabel = selectedLabel;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // labels is used exactly as the constructor received it, so it must not be null.
        return labels.size();
    }

    @Override
    public void onBindViewHolder(PopuViewHolder holder, int position) {
        holder.labelView.setText(labels.get(position).name);
        // A new listener holding this position replaces the one a recycled holder had.
        holder.labelView.setOnClickListener(new PopuClickListener(position));
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the previous row's highlight.
        if (labels.get(position).id.equals(selectedLabel.id)) {
            holder.labelView.setTextColor(context.getResources().getColor(R.color.white));
            holder.labelView.setBackgroundResource(R.drawable.btn_1d7dd1_180_round);
        } else {
            holder.labelView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.labelView.setBackgroundResource(R.drawable.bg_gray_180_radius);
        }
    }

    @Override
    public PopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receivered_popu, null, false);
        PopuViewHolder holder = new PopuViewHolder(view);
        return holder;
    }

    public void setReceiveRedPopuRcOnClickLiener(ReceiveRedPopuRcOnClickLiener listener) {
        this.listener = listener;
    }

    public void setSelectLabelBean(ProductTypeListBean selectLabelBean) {
        this.selectedLabel = selectLabelBean;
        // notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
        // one.
        notifyDataSetChanged();
    }

    private class PopuClickListener implements View.OnClickListener {
        int position;

        public PopuClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is registered.
            if (listener != null) {
                listener.itemClick(position);
            }
        }
    }

    public interface ReceiveRedPopuRcOnClickLiener {
        void itemClick(int position);
    }

    static class PopuViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public PopuViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.item_receivered_popu_tv);
        }
    }
}
