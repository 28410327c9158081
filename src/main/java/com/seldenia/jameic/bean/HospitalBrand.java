/*
 * Describes one hospital brand with its company, icon, image and listing time. Every value is a
 * String exactly as received, so the listing time is display text and has to be parsed before it
 * can be compared as a date.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 医院品牌
 */
public class HospitalBrand implements Serializable {
    private String company;    /*公司名称*/
    private String icon;    /*图标*/
    private String image;    /*图片*/
    private String listedTime;    /*上市时间*/
    private String name;    /*品牌名称*/

    public String getCompany() {
        return company;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getListedTime() {
        return listedTime;
    }

    public String getName() {
        return name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setListedTime(String listedTime) {
        this.listedTime = listedTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
