/*
 * Keeps the DataSetObserver list for wheel adapters. registerDataSetObserver and
 * unregisterDataSetObserver edit the list, and subclasses call notifyObserversInvalidated after
 * changing their data so that each registered observer gets onInvalidated. The list is created on
 * the first registration; until then a null list means no observers.
 */
package com.seldenia.jameic.view.adapter.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract Wheel adapter.
 * 滚轮适配器的抽象类
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private List<DataSetObserver> observers;//观察者列表

    /**
     * Nofifies observers about data changing
     * 通知观察者数据将要改变
     */
    protected void notifyObserversInvalidated() {
        if (observers != null) {//如果观察者存在，就通知它：数据将要改变
            for (DataSetObserver observer : observers) {
                observer.onInvalidated();
            }
        }
    }//#notifyObserversInvalidated()

    /**
     * @see WheelViewAdapter#getEmptyItem(View, ViewGroup)
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Returning null supplies no view for the empty space; subclasses override this to provide
        // one.
        return null;
    }

    /**
     * @see WheelViewAdapter#registerDataSetObserver(DataSetObserver)
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        // Duplicates are not filtered, so an observer added twice is notified twice and must be
        // removed twice.
        observers.add(observer);
    }

    /**
     * @see WheelViewAdapter#unregisterDataSetObserver(DataSetObserver)
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }//#unregisterDataSetObserver(DataSetObserver observer)
}
