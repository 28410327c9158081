/*
 * One wallet record: status, amount, the user's image and name, several times, a card number,
 * order number and bank name, all kept as strings. Getters come first, then setters, each
 * returning or storing its field unchanged with no parsing or validation.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 钱包明细
 */

public class WalletDetailInfo implements Serializable {
    /**
     * 订单状态
     */
    private String status;
    /**
     * 订单金额
     */
    private String amount;
    /**
     * 用户头像
     */
    private String userImg;

    /**
     * 用户昵称
     */
    private String userName;
    /**
     * 到账时间
     */
    private String shareTime;
    /**
     *下单时间
     */
    private String ordersTime;
    /**
     * 时间
     */
    private String time;
    /**
     * 卡号
     */
    private String bankCardNo;
    /**
     * 订单号
     */
    private String ordersNo;
    /**
     * 开户行
     */
    private String bankName;

    /**
     * Amount is text; parse it before any arithmetic, and new BigDecimal(amount) throws on null or
     * non-numeric text.
     */
    public String getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    /**
     * ordersTime, shareTime and time are separate strings with no format fixed here, so nothing
     * checks their order or parses them.
     */
    public String getOrdersTime() {
        return ordersTime;
    }

    public String getShareTime() {
        return shareTime;
    }

    /**
     * Status is a String, so compare it with equals; == compares references and can fail for equal
     * text.
     */
    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setOrdersTime(String ordersTime) {
        this.ordersTime = ordersTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
