/*
 * Lists IntegralDetail groups. Each group row shows a date and a nested list of its child entries.
 * getView reuses the row view and its tagged holder when it can. It always sets the date and
 * attaches a new IntegralDetailChildAdapter filled with the group's items.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.IntegralDetail;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyListView;

public class IntegralDetailAdapter extends MyBaseAdapter<IntegralDetail> {
    private Context context;

    public IntegralDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        IntegralDetail data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_integral_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The creation time is passed to DateUtil along with the yyyy-MM-dd pattern, and the
        // result is shown as the group's date.
        holder.tvDate.setText(DateUtil.getDayTimeState(data.getCreateTime(), "yyyy-MM-dd"));
        // A new child adapter is made on each call, so a recycled row never keeps the entries of
        // its previous group.
        IntegralDetailChildAdapter childAdapter = new IntegralDetailChildAdapter(context);
        holder.listView.setAdapter(childAdapter);
        // The list is set after the adapter is attached, so the nested list shows the items of
        // this group.
        childAdapter.setList(data.getItems());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.list_view)
        MyListView listView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
