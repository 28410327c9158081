/*
 * Describes one prize through its id, name, image, type, value and deduction price. Every field is
 * a string that is set and read without change.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class IntegralPrizeInfo implements Serializable {

    /**
     * The price is text, and this class does no numeric handling of it.
     */
    private String integral;    /*抵扣价*/
    private String prizeId;    /*奖品Id*/
    private String prizeImg;    /*奖品图片*/
    private String prizeName;    /*奖品名称*/
    /**
     * The type is a free string; no fixed set of values is checked here.
     */
    private String prizeType;    /*奖品转盘类型*/
    /**
     * The value sits beside prizeType, but nothing here ties its meaning to that type.
     */
    private String value;    /*奖品值*/

    public String getIntegral() {
        return integral;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getPrizeImg() {
        return prizeImg;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getValue() {
        return value;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
