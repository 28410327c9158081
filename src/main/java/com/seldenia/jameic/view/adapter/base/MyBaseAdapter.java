/*
 * Base for the list adapters: it owns the context and a list that is never null. Count, item and
 * id are answered straight from that list, with the position also serving as the id. setList,
 * addList and removeItem change the data and then notify the view.
 */
package com.seldenia.jameic.view.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有上下文和数据集合
 * @param <T> 列表项类型
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public MyBaseAdapter(Context context) {
        this(context, null);
    }

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        // The caller's list is kept as given rather than copied, so later outside changes appear
        // on the next refresh.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 替换数据并刷新，null 视为空集合
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据并刷新
     */
    public void addList(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除一项并刷新
     */
    public void removeItem(int position) {
        // Later items move up one place, so their positions, and with them their ids, shift by
        // one.
        list.remove(position);
        notifyDataSetChanged();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
