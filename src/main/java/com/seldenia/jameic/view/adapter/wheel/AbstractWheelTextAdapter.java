package com.seldenia.jameic.view.adapter.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenia.jameic.R;

/**
 * Wheel adapter that shows a text for each item.
 * 文字滚轮适配器：每项用一个 TextView 显示 getItemText 的文字
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected Context context;
    /**
     * 条目布局，0 时直接用 TextView
     */
    private int itemResourceId;
    /**
     * 条目布局中显示文字的 TextView 的 id
     */
    private int itemTextResourceId;
    /**
     * 选中项，用另一种颜色显示
     */
    private int selectedIndex = -1;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns text for specified item
     * @param index the item index
     * @return the text of specified items
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = itemResourceId == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == 0 ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        textView.setTextColor(context.getResources().getColor(index == selectedIndex ? R.color.color_1d7dd1 : R.color.color_999999));
        return convertView;
    }
}
