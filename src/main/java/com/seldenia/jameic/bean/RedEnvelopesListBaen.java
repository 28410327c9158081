/*
 * Public-field entry whose amount and ruleAmount are strings, unlike the doubles in
 * ReceiveRedListBean; isUsed starts false and useProductType 0.
 */
package com.seldenia.jameic.bean;

public class RedEnvelopesListBaen {

	public String useProductRemark;
	public String amount;
	public String useBeginTime;
	public String useEndTime;
	public boolean isUsed;
	public String receiveTime;
	public String name;
	public String ruleAmount;
	public String ruleContent;
	public String usedTime;
	public String useTimeDetail;
	public int useProductType;

}
