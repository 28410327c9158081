/*
 * Serializable record of one prize entry whose eight fields are all strings, reached through plain
 * getters and setters with no logic between them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 中奖记录
 */
public class PrizeRecord implements Serializable {
    /**
     * Times, the value and the image are held as raw text; nothing parses createTime or
     * maxIntegralTime or turns value into a number, and each field is null until its setter runs.
     */
    private String couponId,createTime,id,image,luckDrawName,maxIntegralTime,name,value;

    public String getCouponId() {
        return couponId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLuckDrawName() {
        return luckDrawName;
    }

    public String getMaxIntegralTime() {
        return maxIntegralTime;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters store the argument as given, accepting null or empty text.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLuckDrawName(String luckDrawName) {
        this.luckDrawName = luckDrawName;
    }

    public void setMaxIntegralTime(String maxIntegralTime) {
        this.maxIntegralTime = maxIntegralTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
