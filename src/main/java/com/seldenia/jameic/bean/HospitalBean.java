/*
 * Exposes paging counters and a HospitalListBean list as public fields; unlike the surrounding
 * beans it does not implement Serializable.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class HospitalBean {


    /**
     * totalCount : 1
     * thisPageNumber : 1
     * lastPageNumber : 1
     * nextPageNumber : 1
     */

    public int totalCount;
    public int thisPageNumber;
    public int lastPageNumber;
    public int nextPageNumber;
    public List<HospitalListBean> hospitalList;

}
