/*
 * Carries a page of Diary entries with their DiayType product types, the current, next and last
 * page numbers, and the total count, all stored and returned unchanged. Its members match
 * DiaryGroup one for one, but as a separate type it must be filled and read on its own.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class DiaryListGroup implements Serializable {
    /**
     * getDiaryDetail returns this list itself, not a copy, and returns null if it was never set.
     */
    private List<Diary> diaryDetail;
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
