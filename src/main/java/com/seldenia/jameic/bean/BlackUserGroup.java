/*
 * Wraps one page of BlackUser entries together with the lastPageNumber that comes with them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class BlackUserGroup implements Serializable {
    /**
     * An int, so it reads 0 until set.
     */
    private int lastPageNumber;
    private List<BlackUser> list;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public List<BlackUser> getList() {
        return list;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setList(List<BlackUser> list) {
        this.list = list;
    }
}
