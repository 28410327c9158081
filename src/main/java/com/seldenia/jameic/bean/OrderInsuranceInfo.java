/*
 * Carries descriptive data about an insurance product: its name, a fare amount, an address, a
 * date, requirements and three URL strings. Every field is text and every accessor stores or
 * returns it directly, so dates, amounts and links are neither parsed nor checked here.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class OrderInsuranceInfo implements Serializable {
    /**
     * The three Url fields hold link text as received, and nothing here checks that they form a
     * valid URL.
     */
    private String contentUrl;
    private String fareMoney;
    private String flowUrl;
    private String insuranceAddr;
    /**
     * Date kept as text in whatever format it arrives in, so sorting or comparing it needs parsing
     * by the caller.
     */
    private String insuranceDate;
    private String insuranceRequire;
    private String productName;
    private String stuffUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getFareMoney() {
        return fareMoney;
    }

    public String getFlowUrl() {
        return flowUrl;
    }

    public String getInsuranceAddr() {
        return insuranceAddr;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public String getInsuranceRequire() {
        return insuranceRequire;
    }

    public String getProductName() {
        return productName;
    }

    public String getStuffUrl() {
        return stuffUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setFareMoney(String fareMoney) {
        this.fareMoney = fareMoney;
    }

    public void setFlowUrl(String flowUrl) {
        this.flowUrl = flowUrl;
    }

    public void setInsuranceAddr(String insuranceAddr) {
        this.insuranceAddr = insuranceAddr;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public void setInsuranceRequire(String insuranceRequire) {
        this.insuranceRequire = insuranceRequire;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStuffUrl(String stuffUrl) {
        this.stuffUrl = stuffUrl;
    }
}
