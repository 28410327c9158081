package com.seldenia.jameic.view.adapter.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 * 滚轮视图适配器接口
 */
public interface WheelViewAdapter {
    /**
     * Sets the selected item
     * 设置点选项
     *
     * @param index the item index
     */
    void setSelectedIndex(int index);

    /**
     * Gets items count(返回滚轮项的个数)
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item View(返回对应的滚轮项)
     *
     * @param index       the item index
     * @param convertView the wheel item View to recycle
     * @param parent      the parent ViewGroup
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get an empty view for the empty space above and below
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
