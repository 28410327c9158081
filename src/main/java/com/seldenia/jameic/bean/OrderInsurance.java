/*
 * Holds insurance holder details (name, card number, phone) and an isInsurance flag, with plain
 * accessors and a toString that lists three of them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class OrderInsurance implements Serializable {
    private String cardNum;
    private String name;
    private String phone;
    private boolean isInsurance;

    public String getCardNum() {
        return cardNum;
    }

    /**
     * Boolean getter named with the get prefix, so it pairs with setIsInsurance as the property
     * isInsurance.
     */
    public boolean getIsInsurance() {
        return isInsurance;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setIsInsurance(boolean insurance) {
        isInsurance = insurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Lists name, cardNum and phone only; the isInsurance flag is left out of the text.
     */
    @Override
    public String toString() {
        return "OrderInsurance{" +
                "name='" + name + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
