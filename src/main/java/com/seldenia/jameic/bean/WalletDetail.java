/*
 * Serializable holder for one wallet entry: time, id, income flag, amount, name and type code.
 * Each field has a plain getter and setter, and no field is parsed or validated here.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 钱包明细的一条
 */
public class WalletDetail implements Serializable {
    /**
     * The time is stored as text in the noted pattern and is never parsed into a date here.
     */
    private String handleTime;    /*时间 yyyy-MM-dd HH:mm:ss*/
    private String id;    /*id*/
    /**
     * This flag is an int, unlike the string fields, so an unset entry defaults to 0 and counts as
     * an expense.
     */
    private int isAddAmount;    /*1：收入  其它：支出*/
    private String money;    /*金额*/
    private String name;    /*名称*/
    /**
     * Type codes are strings, so a caller matches them against "1" or "4" rather than against
     * ints.
     */
    private String type;    /*类型  1：提现  4：邀请奖励*/

    public String getHandleTime() {
        return handleTime;
    }

    public String getId() {
        return id;
    }

    public int getIsAddAmount() {
        return isAddAmount;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAddAmount(int isAddAmount) {
        this.isAddAmount = isAddAmount;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
