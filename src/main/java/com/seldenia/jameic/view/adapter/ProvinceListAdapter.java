/*
 * Lists provinces as radio buttons with one choice at a time, keyed by province name in
 * selectedMap. A click clears the map, stores the clicked City, redraws the list and sends the
 * City to the Handler with what 0. setSlectedPosition preselects a row: when getView draws that
 * position it turns the position into a map entry, then resets it to -1 so it applies once.
 * getSelectObj returns the stored City, or null if none is stored.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 省份列表
 */
public class ProvinceListAdapter extends MyBaseAdapter<City> {
    /**
     * The clicked RadioButton's tag is the City set in getView, so the listener needs no position.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            City model = (City) v.getTag();

            // Clearing first keeps at most one entry. notifyDataSetChanged then redraws every row
            // so that only the clicked name stays checked.
            selectedMap.clear();
            selectedMap.put(model.getName(), model);
            notifyDataSetChanged();

            // 通知Handler
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = model;
            message.sendToTarget();
        }
    };
    private Handler handler;
    /**
     * Keyed by name, so two cities with the same name are checked together and count as one
     * selection.
     */
    private Map<String, Object> selectedMap = new HashMap<>();
    /**
     * Starts at 0 by Java default, so the first draw of position 0 selects that row unless
     * setSlectedPosition has set another value first. -1 means nothing is pending.
     */
    private int selectedPosition;

    public ProvinceListAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    /**
     * 获取选中的模型
     */
    public City getSelectObj() {
        City model = null;
        for (String key : selectedMap.keySet()) {
            if (selectedMap.get(key) != null) {
                model = (City) selectedMap.get(key);
                break;
            }
        }
        return model;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.layout_province_radiobutton, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rbName.setText(model.getName());
        holder.rbName.setTag(model);
        holder.rbName.setOnClickListener(clickListener);
        // When the pending position is drawn, its City replaces any current selection. For
        // example, setSlectedPosition(3) makes the next getView for position 3 store that City and
        // clear the pending value.
        if (selectedPosition == position) {
            selectedMap.clear();
            selectedMap.put(model.getName(), model);
            selectedPosition = -1;
        }

        // The checked state comes from the map on every draw, so a recycled button never keeps
        // another row's check.
        if (selectedMap.get(model.getName()) != null) {
            holder.rbName.setChecked(true);
        } else {
            holder.rbName.setChecked(false);
        }

        return convertView;
    }

    /**
     * 设置初始选中的位置
     */
    public void setSlectedPosition(int position) {
        // Redrawing lets getView pick up the pending position. If that row is never drawn, the
        // selection stays unchanged.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.rb_name)
        RadioButton rbName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
