/*
 * Public-field entry whose amounts are doubles and whose limits and used counts are ints; its
 * times stay strings and canReceive starts false.
 */
package com.seldenia.jameic.bean;

public class ReceiveRedListBean {
	public String releaseEndTime;
	public String releaseBeginTime;
	public double amount,receiveNum;
	public double num;
	public int toplimit,usedNum;
	public String useEndTime;
	public String useBeginTime;
	public String name;
	public int useProductType;
	public String id;
	public double ruleAmount;
	public boolean canReceive;
}
