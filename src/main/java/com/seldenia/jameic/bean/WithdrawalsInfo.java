/*
 * Withdrawal form data: bank name, icon, card id and number, phone, user name, id card, the wallet
 * amount and a minimum amount, all strings behind plain getters and setters with no checks.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 提现
 */
public class WithdrawalsInfo implements Serializable {
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 电话
     */
    private String telephone;
    /**
     * 银行卡ID
     */
    private String bankCardId;
    /**
     * 钱包金额
     */
    private String amount;
    /**
     * 银行卡号
     */
    private String bankCardNo;
    /**
     * 用户名
     */
    private String username;
    /**
     * 银行icon
     */
    private String bankIcon;
    /**
     * 身份证
     */
    private String idCard;
    /**
     * 最少提现金额
     */
    private String minAmount;

    /**
     * amount and minAmount are text, so compare them as numbers: as strings "100".compareTo("50")
     * is negative because '1' sorts before '5', though 100 exceeds 50.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * bankCardId and bankCardNo are separate fields; setting one does not change the other.
     */
    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Null until set, and parsing null throws, so check it before comparing against amount.
     */
    public String getMinAmount() {
        return minAmount;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUsername() {
        return username;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
