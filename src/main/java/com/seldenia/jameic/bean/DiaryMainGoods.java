/*
 * Describes the product tied to a diary as Strings stored and returned unchanged: id, name, image,
 * hospital name, doctorShow, retentionNum, and sale and old prices.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class DiaryMainGoods implements Serializable{
    /**
     * doctorShow is a String, not a flag, and is passed through without checks.
     */
    private String doctorShow;
    private String hospitalName;
    private String id;
    private String imgUrl;
    /**
     * Both prices are text, as in CaseDetailsBean, so comparing or discounting them needs parsing,
     * and an unset price is null.
     */
    private String oldPrice;
    private String productName;
    /**
     * Also text, so a numeric display must parse it and handle null.
     */
    private String retentionNum;
    private String salePrice;

    public String getDoctorShow() {
        return doctorShow;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getRetentionNum() {
        return retentionNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setDoctorShow(String doctorShow) {
        this.doctorShow = doctorShow;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRetentionNum(String retentionNum) {
        this.retentionNum = retentionNum;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

}
