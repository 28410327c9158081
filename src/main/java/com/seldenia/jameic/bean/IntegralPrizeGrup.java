/*
 * Holds the prize list for a draw together with the remaining points, remaining attempts and a
 * maximum count, all kept as strings.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralPrizeGrup implements Serializable {

    /**
     * Stored as text with no check against remainTimes, so any comparison needs the caller to
     * parse both.
     */
    private String maxIntegralTime;    /*最大积分次数*/
    /**
     * Each IntegralPrizeInfo here carries its own prizeId. Matching a draw result to an entry is
     * left to the caller, as no lookup exists here.
     */
    private List<IntegralPrizeInfo> prizes;    /*所有奖品*/
    private String remainIntegral;    /*剩余积分*/
    private String remainTimes;    /*剩余次数*/

    public String getMaxIntegralTime() {
        return maxIntegralTime;
    }

    public List<IntegralPrizeInfo> getPrizes() {
        return prizes;
    }

    public String getRemainIntegral() {
        return remainIntegral;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setMaxIntegralTime(String maxIntegralTime) {
        this.maxIntegralTime = maxIntegralTime;
    }

    public void setPrizes(List<IntegralPrizeInfo> prizes) {
        this.prizes = prizes;
    }

    public void setRemainIntegral(String remainIntegral) {
        this.remainIntegral = remainIntegral;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }
}
