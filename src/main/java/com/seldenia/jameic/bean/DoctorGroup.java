/*
 * Holds one page of DoctorInfo entries with the lastPageNumber and totalCount that came with them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorGroup implements Serializable {
    private List<DoctorInfo> doctorList;
    private int lastPageNumber;
    private int totalCount;

    public List<DoctorInfo> getDoctorList() {
        return doctorList;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Derives the page count at ten per page, rounding up (totalCount 21 gives 3, and 0 gives 0),
     * and ignores lastPageNumber.
     */
    public int getTotalPage() {
        return (int) Math.ceil(totalCount / 10.0);
    }

    public void setDoctorList(List<DoctorInfo> doctorList) {
        this.doctorList = doctorList;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
