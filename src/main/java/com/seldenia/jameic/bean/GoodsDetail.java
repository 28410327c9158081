/*
 * Holds a product detail record as a mutable, serializable bean, combining text fields, an int
 * productType, two boolean flags, an image list, KeyValue lists for services and coupons, doctor
 * fields and a nested Hospital object. Prices, fees, amounts and rates stay as Strings, so nothing
 * here parses, totals or compares them; any payment calculation happens in the code that reads
 * them. Setters keep the references they are given, so the lists and the Hospital object are
 * shared with the caller rather than copied.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {
    private String name;
    /**
     * productType is a primitive int and reads 0 until set, so a stored 0 cannot be told apart
     * from an unset value.
     */
    private int productType;//产品类别
    private String productId;
    private List<ImageUrl> productsImages;
    /**
     * isFav and isEnough are primitives defaulting to false, so a freshly built instance reports
     * neither flag as set until setIsFav or setIsEnough stores true.
     */
    private boolean isFav;
    private List<KeyValue> services;
    private String doctorId;
    private String mainPicture;
    private String oldPrice;
    private String doctorImage;
    /**
     * services and coupons share the KeyValue element type but are independent lists; setting one
     * never touches the other, and either is null if never set.
     */
    private List<KeyValue> coupons;
    private String retentionNum;
    private String cityName;
    private String exchangeRate;
    private boolean isEnough;
    /**
     * paymentMoney is stored separately from salePrice, serviceFee and integralAmount and is not
     * derived from them here.
     */
    private String paymentMoney;
    private String integralAmount;
    private String salePrice;
    private String doctorName;
    private String serviceFee;
    /**
     * hospital is null until setHospital is called, so callers must check it before reaching into
     * its members.
     */
    private Hospital hospital;

    public String getCityName() {
        return cityName;
    }

    public List<KeyValue> getCoupons() {
        return coupons;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public List<ImageUrl> getProductsImages() {
        return productsImages;
    }

    public String getRetentionNum() {
        return retentionNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public List<KeyValue> getServices() {
        return services;
    }

    public boolean isEnough() {
        return isEnough;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoupons(List<KeyValue> coupons) {
        this.coupons = coupons;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    /**
     * This is the only code path that changes the value isEnough() reports.
     */
    public void setIsEnough(boolean enough) {
        isEnough = enough;
    }

    public void setIsFav(boolean fav) {
        isFav = fav;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPaymentMoney(String paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductsImages(List<ImageUrl> productsImages) {
        this.productsImages = productsImages;
    }

    public void setRetentionNum(String retentionNum) {
        this.retentionNum = retentionNum;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServices(List<KeyValue> services) {
        this.services = services;
    }
}
