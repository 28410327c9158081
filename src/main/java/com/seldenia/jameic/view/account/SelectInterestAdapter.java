/*
 * Shows each interest name as a tappable tag in the grid and styles it as picked or not by
 * checking whether it is in the selected list. Both lists are held by reference from the caller,
 * so the adapter never changes the selection itself. A tap is passed on as a position to the
 * registered callback, which updates the lists and requests a redraw.
 */
package com.seldenia.jameic.view.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyListsBean;

import java.util.List;

public class SelectInterestAdapter extends RecyclerView.Adapter<SelectInterestAdapter.SelectInterestViewHolder> {
    private List<HoppyListsBean> items;
    private List<HoppyListsBean> selectedItems;
    Context context;
    public SelectInterestAdapter(List<HoppyListsBean> items, List<HoppyListsBean> selectedItems, Context context) {
        super();
        this.items = items;
        this.selectedItems = selectedItems;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectInterestViewHolder selectInterestViewHolder, int i) {
        // Positions index items directly, so getItemCount and this lookup must read the same list.
        HoppyListsBean item = items.get(i);
        selectInterestViewHolder.textView.setText(item.twoName);
        // A new listener holding this position is set on every bind, so a recycled view reports
        // the position it was last bound to.
        selectInterestViewHolder.textView.setOnClickListener(new ItemClickListener(i));
        // contains relies on the bean's equals, the same check the activity uses when toggling a
        // selection.
        if (selectedItems.contains(item)){
            selectInterestViewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
            selectInterestViewHolder.textView.setBackgroundResource(R.drawable.btn_f74f83_180_round);
        }else {
            selectInterestViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            selectInterestViewHolder.textView.setBackgroundResource(R.drawable.btn_ffffff_frame_f74f82_180_round);
        }
    }

    @Override
    public SelectInterestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        // The item is inflated with no parent, so the inflater does not apply layout params from
        // the item's root.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selectinterest, null, false);
        return new SelectInterestViewHolder(view);
    }

    static class SelectInterestViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public SelectInterestViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.item_selectinterest_tv);
        }
    }

    SelectInterestItemOnClickLiener itemClickListener;

    private class ItemClickListener implements View.OnClickListener {
        int position;
        public ItemClickListener(int position) {
            super();
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // With no callback registered, taps are ignored.
            if (itemClickListener!=null){
                itemClickListener.itemClick(position);
            }
        }
    }

    public void setSelectInterestItemOnClickLiener(SelectInterestItemOnClickLiener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface SelectInterestItemOnClickLiener {
        void itemClick(int position);
    }
}
