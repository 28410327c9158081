/*
 * Lists HomeDynamicTypeItem entries as floor title rows. getCount reports the size of the
 * adapter's list, and getView returns a freshly inflated floor_item_title view for each position.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.floor.HomeDynamicTypeItem;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

/**
 * 楼层标题栏适配器
 */
public class FloorAdapter extends MyBaseAdapter<HomeDynamicTypeItem> {
    private Context context;
    private int columnCount;
    private int defaultImg;

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public FloorAdapter(int columnCount, Context context) {
        super(context);
        this.columnCount = columnCount;
        this.context = context;

    }

    /**
     * The count is taken straight from the backing list, so the list must be set before the view
     * asks for items.
     */
    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeDynamicTypeItem data = getItem(position);
        // A new view is inflated on every call and convertView is not reused, so no row carries
        // state over from earlier use.
        convertView = getLayoutInflater().inflate(R.layout.floor_item_title, parent, false);

        return convertView;
    }
}
