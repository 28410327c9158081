/*
 * Holds one page of Order entries together with lastPageNumber, an int.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {
    /**
     * Plain int, so it reads as 0 when never set.
     */
    private int lastPageNumber;
    private List<Order> list;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public List<Order> getList() {
        return list;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}
