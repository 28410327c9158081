/*
 * Pairs a list of hot-search KeyValue entries with an int page limit.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HotSearch implements Serializable{
    private List<KeyValue> hotSearchs;
    /**
     * Reads 0 until setMaxPageNumber runs, since it is a primitive int.
     */
    private int maxPageNumber;

    public List<KeyValue> getHotSearchs() {
        return hotSearchs;
    }

    public int getMaxPageNumber() {
        return maxPageNumber;
    }

    public void setHotSearchs(List<KeyValue> hotSearchs) {
        this.hotSearchs = hotSearchs;
    }

    public void setMaxPageNumber(int maxPageNumber) {
        this.maxPageNumber = maxPageNumber;
    }
}
