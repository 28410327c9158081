/*
 * Shows City items as fixed-width radio-button rows and tracks the selection by city name. A tap
 * clears the selection, selects the tapped city, redraws the list and sends a message with what=1
 * and the City to the Handler. setSlectedName lets a caller preselect by name, which takes effect
 * when that city's row is next bound. getSelectdObj hands back the selected City, or null when
 * none is selected.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CityListAdapter extends MyBaseAdapter<City> {
    private Handler handler;
    private int itemWidth;
    /**
     * Keyed by city name, so two cities with the same name show as checked together.
     */
    private Map<String, Object> selectedItems;
    private String selectedName;

    public CityListAdapter(Context context, Handler handler, int itemWidth) {
        super(context);
        this.itemWidth = itemWidth;
        this.handler = handler;
        selectedItems = new HashMap<>();
    }

    /**
     * Returns the value for the first key the map yields, or null if the map is empty.
     */
    public Object getSelectdObj() {
        Object obj = null;
        Set<String> keySet = selectedItems.keySet();
        for (String key : keySet) {
            obj = selectedItems.get(key);
            break;
        }
        return obj;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City city = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_city_list, parent, false);
            // Rows of an AbsListView need AbsListView.LayoutParams. The width is set only when a
            // row is first inflated, since reused rows keep theirs.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A name from setSlectedName becomes a selection when its row is bound. It is then cleared
        // so it applies once. It replaces any existing selection, which setSlectedName clears.
        if (city.getName().equals(selectedName)) {
            selectedItems.put(city.getName(), city);
            selectedName = null;
        }
        // The checked state is set both ways on every bind because a reused RadioButton keeps
        // whatever state its previous city left.
        if (selectedItems.get(city.getName()) != null) {
            holder.rbName.setChecked(true);
        } else {
            holder.rbName.setChecked(false);
        }
        holder.rbName.setText(city.getName());
        // The City stored here is what the shared clickListener reads back on a tap.
        holder.rbName.setTag(city);
        holder.rbName.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Clearing and notifying forces a rebind, so the named city's row can claim the selection in
     * getView. Until that row is bound, getSelectdObj returns null.
     */
    public void setSlectedName(String selectedName) {
        this.selectedName = selectedName;
        selectedItems.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shared by every row; message.obj is the same City just put into selectedItems.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            City city = (City) v.getTag();
            selectedItems.clear();
            selectedItems.put(city.getName(), city);
            notifyDataSetChanged();
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = v.getTag();
            message.sendToTarget();
        }
    };

    static class ViewHolder {
        @Bind(R.id.rb_name)
        RadioButton rbName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
