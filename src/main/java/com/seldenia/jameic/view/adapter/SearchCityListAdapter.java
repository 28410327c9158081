/*
 * Lists City items by name, one TextView per row. It inflates a row once, tags it with its holder
 * and reuses that holder for recycled rows.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class SearchCityListAdapter extends MyBaseAdapter<City> {

    /**
     * Kept alongside the base class's context because getView builds its own LayoutInflater from
     * it.
     */
    private Context context;

    public SearchCityListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        City city = getItem(position);
        if (convertView == null) {
            // The row is inflated without a parent, so the layout_width and layout_height on the
            // row's root are not applied and the list gives the row default params.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_city_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rewritten on every call so a recycled row shows the current city rather than the
        // previous one.
        viewHolder.tvCity.setText(city.getName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_city)
        TextView tvCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
