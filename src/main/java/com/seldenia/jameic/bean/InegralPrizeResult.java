/*
 * Holds the outcome of one draw: the prize id, the winning position, the remaining points and
 * remaining attempts as strings, and a drawn flag.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class InegralPrizeResult implements Serializable {
    private String prizeId;    /*奖品值Id*/
    private String remainIntegral;    /*剩余积分*/
    private String remainTimes;    /*剩余次数*/
    /**
     * Reads 0 when never set, which cannot be told apart from a real position 0.
     */
    private int seq;    /*中奖的位置*/
    /**
     * False on a new object; it is written by setIsDrawn and read by isDrawn().
     */
    private boolean isDrawn;

    public boolean isDrawn() {
        return isDrawn;
    }

    public void setIsDrawn(boolean drawn) {
        isDrawn = drawn;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getRemainIntegral() {
        return remainIntegral;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public int getSeq() {
        return seq;
    }


    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setRemainIntegral(String remainIntegral) {
        this.remainIntegral = remainIntegral;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
