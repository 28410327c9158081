/*
 * Serializable pair of a coupon id and a show value; show is a string, not a boolean, and is
 * returned unchanged.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class ShopCartDetailCoupon implements Serializable{
    private String couponId,show;

    public String getCouponId() {
        return couponId;
    }

    public String getShow() {
        return show;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
