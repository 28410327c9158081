/*
 * Serializable page of prize records: maxPageNumber is an int that stays 0 until set, while
 * recordList stays null.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeRecordGroup implements Serializable {
    private int maxPageNumber;
    private List<PrizeRecord> recordList;

    public int getMaxPageNumber() {
        return maxPageNumber;
    }

    public List<PrizeRecord> getRecordList() {
        return recordList;
    }

    public void setMaxPageNumber(int maxPageNumber) {
        this.maxPageNumber = maxPageNumber;
    }

    /**
     * The list reference passed in is kept as is, so later changes to that list show through
     * getRecordList().
     */
    public void setRecordList(List<PrizeRecord> recordList) {
        this.recordList = recordList;
    }
}
