/*
 * Entry with type and name strings; selectType is set to 0 from the start.
 */
package com.seldenia.jameic.bean;

public class ReportItemListBean {
	public String type;
	public String name;
	public int selectType=0;
}
