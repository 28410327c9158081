/*
 * Holds one page of ClassListBean items plus its page numbers and total count.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class ClassBean {
    /**
     * nextPageNumber : 1
     * lastPageNumber : 0
     * thisPageNumber : 1
     * totalCount : 5
     * smallClass : []
     */

    public int nextPageNumber;
    public int lastPageNumber;
    public int thisPageNumber;
    public int totalCount;
    public List<ClassListBean> smallClass;


    /**
     * Divides by 10.0 so the fraction survives for ceil: totalCount 25 gives 3, and 0 gives 0.
     */
    public int getTotalPage() {
        return (int) Math.ceil(totalCount / 10.0);
    }

}
