/*
 * Describes one goods line of an order or cart, with its doctor, hospital, price, deposit and
 * insurance data. Everything is text except two flags and an OrderInsurance record.
 * Order.getGoodsCount reads goodsNum from each line through Integer.valueOf, so that field must
 * hold decimal integer text whenever a count is requested. The same type also fills the goods
 * lists of OrderHospital and OrderQrCode, and apart from that parsing, nothing here reads or
 * checks these values.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class OrderGoods implements Serializable {

    /**
     * 合计定金
     */
    private String totalReservations;
    /**
     * Price-type fields such as doctorFare, premium, price, reservations and retainage are text,
     * and no rounding or currency rule is applied here.
     */
    private String doctorFare;
    private String doctorHeadImg;
    private String doctorId;
    private String doctorName;
    private String doctorNickname;
    private String goodsId;
    private String goodsName;
    /**
     * Quantity as text. Order.getGoodsCount passes it to Integer.valueOf, so "2" adds 2 to the
     * count, while null or "1.5" throws NumberFormatException there.
     */
    private String goodsNum;
    private String hospitalAddress;
    private String hospitalId;
    private String hospitalName;
    private String hospitalTelephone;
    private String imgUrl;
    private String integral;
    private String premium;
    private String price;
    private String productTypeId;
    private String reservations;
    private String retainage;
    private String shopCartDetailId;
    private String maxIndemnity;
    /**
     * Insurance holder record for this line. It is separate from the two flags below, and nothing
     * here keeps them consistent.
     */
    private OrderInsurance insurances;
    /**
     * isInsurance is read by isInsurance() and written by setIsInsurance. supportInsurance has the
     * matching names isSupportInsurance and setSupportInsurance.
     */
    private boolean isInsurance;
    private boolean supportInsurance;

    public String getDoctorFare() {
        return doctorFare;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNickname() {
        return doctorNickname;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the raw text. Callers that need a number, such as Order.getGoodsCount, parse it
     * themselves.
     */
    public String getGoodsNum() {
        return goodsNum;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalTelephone() {
        return hospitalTelephone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public OrderInsurance getInsurances() {
        return insurances;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMaxIndemnity() {
        return maxIndemnity;
    }

    public String getPremium() {
        return premium;
    }

    public String getPrice() {
        return price;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getReservations() {
        return reservations;
    }

    public String getRetainage() {
        return retainage;
    }

    public String getShopCartDetailId() {
        return shopCartDetailId;
    }

    public String getTotalReservations() {
        return totalReservations;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public boolean isSupportInsurance() {
        return supportInsurance;
    }

    public void setDoctorFare(String doctorFare) {
        this.doctorFare = doctorFare;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNickname(String doctorNickname) {
        this.doctorNickname = doctorNickname;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalTelephone(String hospitalTelephone) {
        this.hospitalTelephone = hospitalTelephone;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Stores the given record reference as is, and null is accepted.
     */
    public void setInsurances(OrderInsurance insurances) {
        this.insurances = insurances;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Stores the flag under the name isInsurance. The setter keeps the Is prefix that the getter
     * drops, so JavaBeans introspection sees property insurance for reading and isInsurance for
     * writing.
     */
    public void setIsInsurance(boolean insurance) {
        isInsurance = insurance;
    }

    public void setMaxIndemnity(String maxIndemnity) {
        this.maxIndemnity = maxIndemnity;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setReservations(String reservations) {
        this.reservations = reservations;
    }

    public void setRetainage(String retainage) {
        this.retainage = retainage;
    }

    public void setShopCartDetailId(String shopCartDetailId) {
        this.shopCartDetailId = shopCartDetailId;
    }

    public void setSupportInsurance(boolean supportInsurance) {
        this.supportInsurance = supportInsurance;
    }

    public void setTotalReservations(String totalReservations) {
        this.totalReservations = totalReservations;
    }
}
