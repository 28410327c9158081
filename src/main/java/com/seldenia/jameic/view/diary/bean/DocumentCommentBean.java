/*
 * One page of comment entries with the current, next and last page numbers and the total count.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class DocumentCommentBean {

    public int nextPageNumber;
    public int lastPageNumber;
    public int thisPageNumber;
    public int totalCount;
    public List<DocumentCoumentListBean> replyList;


}
