/*
 * Carries the data for paying one order: its number, the total as text and a list of OrderPayType
 * entries.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPay implements Serializable {
    private String ordersNo;
    private String payTotal;
    /**
     * List reference stored and returned as is, so it is null when never set.
     */
    private List<OrderPayType> paymentList;

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public List<OrderPayType> getPaymentList() {
        return paymentList;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public void setPaymentList(List<OrderPayType> paymentList) {
        this.paymentList = paymentList;
    }
}
