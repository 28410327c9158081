/*
 * Page of ReceiveRedListBean results; the four int paging fields default to 0 and result to null.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class ReceiveRedBean {
	public int pageNumber,totalCount,lastPageNumber,nextPageNumber;
	public List<ReceiveRedListBean> result;
}
