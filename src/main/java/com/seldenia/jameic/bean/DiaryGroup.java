/*
 * Holds one page of diaries: the Diary list, the DiayType product types that come with it, the
 * this, next and last page numbers, and a total count. It has the same fields and accessors as
 * DiaryListGroup, yet the two are unrelated types, so one cannot stand in for the other.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class DiaryGroup implements Serializable {
    private List<Diary> diaryDetail;
    /**
     * The page numbers and total are ints and read 0 until set.
     */
    private int lastPageNumber;
    private int nextPageNumber;
    private List<DiayType> productType;
    private int thisPageNumber;
    private int totalCount;

    public List<Diary> getDiaryDetail() {
        return diaryDetail;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public List<DiayType> getProductType() {
        return productType;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDiaryDetail(List<Diary> diaryDetail) {
        this.diaryDetail = diaryDetail;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setProductType(List<DiayType> productType) {
        this.productType = productType;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
