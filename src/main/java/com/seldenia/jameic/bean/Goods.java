/*
 * Holds a product summary as a mutable, serializable bean, with every price, amount, rate and
 * count kept as a String and one boolean insurance flag. The class does no parsing or arithmetic,
 * so values such as salePrice and oldPrice are never compared or checked against each other here;
 * whoever reads them must parse and validate them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class Goods implements Serializable {
    private String productImage;
    private String exchangeRate;
    private String productName;
    private String integralAmount;
    private String retentionNum;
    /**
     * isInsurance is a primitive boolean, so it reads false until setIsInsurance stores true.
     */
    private boolean isInsurance;
    /**
     * instalmentAmount and instalmentCount are independent text fields; neither setter touches the
     * other.
     */
    private String instalmentAmount;
    private String instalmentCount;
    private String salePrice;
    private String oldPrice;
    /**
     * productId is stored exactly as given; nothing here checks it for null or emptiness.
     */
    private String productId;

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getInstalmentAmount() {
        return instalmentAmount;
    }

    public String getInstalmentCount() {
        return instalmentCount;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getRetentionNum() {
        return retentionNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setInstalmentAmount(String instalmentAmount) {
        this.instalmentAmount = instalmentAmount;
    }

    public void setInstalmentCount(String instalmentCount) {
        this.instalmentCount = instalmentCount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRetentionNum(String retentionNum) {
        this.retentionNum = retentionNum;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(boolean insurance) {
        isInsurance = insurance;
    }
}
