/*
 * Holds one redeemable coupon by id and image only; any other coupon detail has to be fetched with
 * the id.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 积分商城里可兑换的优惠券
 */
public class Coupon implements Serializable {
    private String id;    /*id*/
    private String image;    /*图片*/

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
