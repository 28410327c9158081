/*
 * Holds five text values for an order: its id and number, a pay time, a pay total and a balance.
 * Each accessor stores or returns its field directly, so no amount is parsed and no time is
 * checked.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class OrderResult implements Serializable {
    private String balance;
    private String ordersId;
    private String ordersNo;
    /**
     * Time as text, in the format it was received.
     */
    private String payTime;
    private String payTotal;

    public String getBalance() {
        return balance;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }
}
