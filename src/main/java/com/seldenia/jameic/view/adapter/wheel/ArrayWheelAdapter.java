package com.seldenia.jameic.view.adapter.wheel;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * 集合滚轮适配器
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private T items[];

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        //Assumes that if item is of type CharSequence we shouldn't convert it to string
        //假设，如果项目类型为charsequence，我们不应该将它转换为字符串
        this.items = items;
    }

    /**
     * Out-of-range indexes give null instead of throwing. CharSequence items are returned as they
     * are, so styled text is kept; other items go through toString().
     */
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    /**
     * 返回滚轮显示的总数
     * @return
     */
    @Override
    public int getItemsCount() {
        // The caller's array is stored, not copied, so later edits to it change what the wheel
        // shows.
        return items.length;
    }
}
