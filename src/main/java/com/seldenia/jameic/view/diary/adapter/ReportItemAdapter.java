/*
 * Lists report choices, each showing a name and an icon picked by selectType. Tapping a row flips
 * selectType between 0 and 1 on the bean itself and redraws the list. A row with -1 instead calls
 * the OnReportItemClick set through setOnProDuctItemClick. Because the beans are changed in place,
 * whoever holds the list sees the selections.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReportItemListBean;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.List;

public class ReportItemAdapter extends MyBaseAdapter<ReportItemListBean> {

    /**
     * Refers to the same list object handed to the superclass.
     */
    List<ReportItemListBean> items;

    public ReportItemAdapter(Context context, List<ReportItemListBean> datas) {
        super(context, datas);
        this.items=datas;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReportItemListBean mDatas = getItem(i);
        ViewHolder holder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_report_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.itemReportItemName.setText(mDatas.name);
        // The values map to icons as follows: 0 gives the not-selected icon, 1 the selected icon
        // and -1 an arrow. Any other value leaves the icon as it was.
        switch (mDatas.selectType){
            case 0:
                holder.itemReportItemSelect.setImageResource(R.drawable.icon_report_not_selected);
                break;
            case 1:
                holder.itemReportItemSelect.setImageResource(R.drawable.icon_report_selected);
                break;
            case -1:
                holder.itemReportItemSelect.setImageResource(R.drawable.ic_arrow_left_gray);
                break;
        }

        // A new listener per call captures this row's bean, so the tap changes the bean currently
        // shown, not the one the recycled row showed before.
        holder.itemReportItemLl.setOnClickListener(new SelectClickListener( mDatas));
        return view;
    }

    public interface OnReportItemClick {
        void onProDuctItemClick();
    }

    /**
     * Toggles the captured bean's selection, or forwards the tap for rows with selectType -1.
     */
    private class SelectClickListener implements View.OnClickListener {
        ReportItemListBean item;

        public SelectClickListener(ReportItemListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // A tap on a 0 row sets it to 1, and a second tap sets it back to 0. Values other than
            // -1, 0 and 1 are ignored.
            switch (item.selectType){
                case -1:
                    itemClickListener.onProDuctItemClick();
                    break;
                case 0:
                    item.selectType=1;
                    // The redraw runs getView again, which shows the icon for the new selectType.
                    notifyDataSetChanged();
                    break;
                case 1:
                    item.selectType=0;
                    notifyDataSetChanged();
                    break;

            }
        }
    }


    static class ViewHolder {

        @Bind(R.id.item_report_item_name)
        CheckedTextView itemReportItemName;
        @Bind(R.id.item_report_item_select)
        ImageView itemReportItemSelect;
        @Bind(R.id.item_report_item_ll)
        LinearLayout itemReportItemLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Read only when a row with selectType -1 is tapped. It must be set before such a tap.
     */
    private OnReportItemClick itemClickListener;
    public void setOnProDuctItemClick(OnReportItemClick itemClickListener) {
        this.itemClickListener= itemClickListener;
    }
}
