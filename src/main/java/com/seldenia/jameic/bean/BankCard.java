/*
 * Holds one bound bank card as strings exactly as the server sends them, with no validation or
 * masking. Every field is null until its setter is called.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCard implements Serializable {
    private String bankName;    /*开户行*/
    /**
     * Kept as a String, so leading zeros survive and long card numbers cannot overflow a numeric
     * type.
     */
    private String cardNo;    /*卡号*/
    /**
     * Compared as text, so the value "10" means a debit card and any other value, including null,
     * falls into the credit-card case.
     */
    private String cardType;    /*卡类型  10：储蓄卡  其它：信用卡*/
    private String idNumber;    /*身份证号*/
    private String name;    /*持卡人姓名*/

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
