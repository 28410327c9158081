/*
 * Holds one page of diary entries with the previous, current and next page numbers and the total
 * count.
 */
package com.seldenia.jameic.view.CustomerManagement.bean;

import com.seldenia.jameic.view.beautifulsaid.bean.DocumentationBean;

import java.util.List;

public class UserDiaryBean {

    public int lastPageNumber;

    public int thisPageNumber;

    public int totalCount;

    public int nextPageNumber;

    public List<DocumentationBean.DocumentationListBean> diaryDetail;
}
