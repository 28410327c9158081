/*
 * Pairs an order number with a QR code string, an effective value and the order's goods lines as
 * OrderGoods.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderQrCode implements Serializable {
    /**
     * Kept as text, and nothing in this class checks or interprets it.
     */
    private String effective;
    private String qrCode;
    private String ordersNo;
    /**
     * Same OrderGoods type as in Order and OrderHospital, stored without copying.
     */
    private List<OrderGoods> ordersGoods;

    public String getEffective() {
        return effective;
    }

    public List<OrderGoods> getOrdersGoods() {
        return ordersGoods;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public void setOrdersGoods(List<OrderGoods> ordersGoods) {
        this.ordersGoods = ordersGoods;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
