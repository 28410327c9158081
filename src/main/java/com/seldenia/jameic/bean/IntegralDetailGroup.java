/*
 * Wraps a page of IntegralDetail groups with totals for income, expenses, total amount and maximum
 * proportion, all as strings, plus the highest page number.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralDetailGroup implements Serializable {
    private List<IntegralDetail> details;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int maxPageNumber;
    /**
     * This value and the sums below are passed in, not derived from details. Nothing keeps them
     * consistent with the list or with each other.
     */
    private String maxProportion;    /*最大占比*/
    private String sumExpend;    /*总支出*/
    private String sumIncome;    /*总收入*/
    private String totalAmount;    /*总金额*/

    public List<IntegralDetail> getDetails() {
        return details;
    }

    public int getMaxPageNumber() {
        return maxPageNumber;
    }

    public String getMaxProportion() {
        return maxProportion;
    }

    public String getSumExpend() {
        return sumExpend;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setDetails(List<IntegralDetail> details) {
        this.details = details;
    }

    public void setMaxPageNumber(int maxPageNumber) {
        this.maxPageNumber = maxPageNumber;
    }

    public void setMaxProportion(String maxProportion) {
        this.maxProportion = maxProportion;
    }

    public void setSumExpend(String sumExpend) {
        this.sumExpend = sumExpend;
    }

    public void setSumIncome(String sumIncome) {
        this.sumIncome = sumIncome;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
