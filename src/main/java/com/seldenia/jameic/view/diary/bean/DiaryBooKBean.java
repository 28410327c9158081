/*
 * One page of DiarysBean results with the current, next and last page numbers and a channel value.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class DiaryBooKBean {

    public int thisPageNumber;
    public int nextPageNumber;
    public int channel;
    public int lastPageNumber;
    public List<DiarysBean> result;


}
