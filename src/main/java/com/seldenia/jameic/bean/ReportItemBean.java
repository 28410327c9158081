/*
 * Wraps a public list of ReportItemListBean entries, null until assigned.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class ReportItemBean {
	public List<ReportItemListBean> list;
}
