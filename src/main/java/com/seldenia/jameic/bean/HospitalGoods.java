/*
 * Describes one product offered by a hospital. Its prices and sales count arrive as strings, so
 * any arithmetic or sorting needs them parsed first.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 医院商品
 */
public class HospitalGoods implements Serializable {
    private String doctorName;    /*医生名称*/
    private String id;    /*id*/
    private String image;    /*图片*/
    private String name;    /*商品名称*/
    /**
     * A display string such as "199.00"; to show a discount, parse both oldPrice and salePrice
     * before subtracting.
     */
    private String oldPrice;    /*原价*/
    private String retentionNum;    /*销量*/
    private String salePrice;    /*售价*/

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getRetentionNum() {
        return retentionNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setRetentionNum(String retentionNum) {
        this.retentionNum = retentionNum;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
