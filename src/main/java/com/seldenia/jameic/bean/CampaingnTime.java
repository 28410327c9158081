/*
 * Holds the remaining time and the sold count of a campaign as unparsed strings; anything that
 * counts down or compares them must parse them first.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 活动的剩余时间和已售数量
 */
public class CampaingnTime implements Serializable {
    private String remainingTime;    /*剩余时间*/
    private String soldNum;    /*已售数量*/

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getSoldNum() {
        return soldNum;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSoldNum(String soldNum) {
        this.soldNum = soldNum;
    }
}
