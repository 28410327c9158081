/*
 * Describes one payment option that can be offered for an order. MyApplication keeps the currently
 * chosen option through setOrderPayType, so other screens can read back the choice. Code paths
 * decide by comparing the code string, not the name.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 支付方式
 */
public class OrderPayType implements Serializable {
    private String amount;    /*可用余额*/
    private String code;    /*编码  P000：余额  P001：微信  P002：支付宝*/
    private String id;    /*id*/
    private String image;    /*图标*/
    private String name;    /*名称*/
    private String payTime;    /*支付时间*/

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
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

    public String getPayTime() {
        return payTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
