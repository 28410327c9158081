/*
 * Holds the figures of an order confirmation as text fields, two flags and a list of OrderHospital
 * groups, each of which carries its own goods lines. Every accessor stores or returns its field
 * directly. No value is parsed, checked or derived here, so totals, deductions and points must
 * already agree when they are set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderConfirm implements Serializable {

    /**
     * Point and money values here are text, so a caller must parse them before doing any
     * arithmetic.
     */
    private String avaIntegral;
    private String hospitalInfos;
    private String integral;
    private String integralDeduction;
    /**
     * Insurance choice held as text, unlike the boolean isInsurance in OrderGoods and
     * OrderInsurance. Its accessors are getIsInsurance and setIsInsurance.
     */
    private String isInsurance;
    private String ordersNo;
    private String payTotal;
    private String phone;
    private String selectDoctors;
    private String shopCartId;
    private String total;
    private String totalDoctorFare;
    private String totalIntegral;
    private String totalRetainage;
    private String redDeduction;
    /**
     * Hospital groups. The list reference is stored and returned without copying.
     */
    private List<OrderHospital> list;
    /**
     * Read through isDisableIntegral but written through setIsDisableIntegral, so the two
     * accessors name different bean properties.
     */
    private boolean disableIntegral;
    /**
     * Flag stored beside redDeduction. Nothing in this class links the two, so a caller must keep
     * them consistent.
     */
    private boolean useRed;
    private String avaIntegralDe;

    public String getAvaIntegral() {
        return avaIntegral;
    }

    public String getAvaIntegralDe() {
        return avaIntegralDe;
    }

    public String getHospitalInfos() {
        return hospitalInfos;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralDeduction() {
        return integralDeduction;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public List<OrderHospital> getList() {
        return list;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public String getPhone() {
        return phone;
    }

    public String getRedDeduction() {
        return redDeduction;
    }

    public String getSelectDoctors() {
        return selectDoctors;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalDoctorFare() {
        return totalDoctorFare;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public String getTotalRetainage() {
        return totalRetainage;
    }

    public boolean isDisableIntegral() {
        return disableIntegral;
    }

    public boolean isUseRed() {
        return useRed;
    }

    public void setAvaIntegral(String avaIntegral) {
        this.avaIntegral = avaIntegral;
    }

    public void setAvaIntegralDe(String avaIntegralDe) {
        this.avaIntegralDe = avaIntegralDe;
    }

    public void setHospitalInfos(String hospitalInfos) {
        this.hospitalInfos = hospitalInfos;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegralDeduction(String integralDeduction) {
        this.integralDeduction = integralDeduction;
    }

    public void setIsDisableIntegral(boolean disableIntegral) {
        this.disableIntegral = disableIntegral;
    }

    /**
     * Assigns the text field isInsurance. Together with getIsInsurance it forms the property
     * isInsurance, unlike the boolean pairs named isX elsewhere.
     */
    public void setIsInsurance(String insurance) {
        isInsurance = insurance;
    }

    public void setList(List<OrderHospital> list) {
        this.list = list;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRedDeduction(String redDeduction) {
        this.redDeduction = redDeduction;
    }

    public void setSelectDoctors(String selectDoctors) {
        this.selectDoctors = selectDoctors;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalDoctorFare(String totalDoctorFare) {
        this.totalDoctorFare = totalDoctorFare;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public void setTotalRetainage(String totalRetainage) {
        this.totalRetainage = totalRetainage;
    }

    public void setUseRed(boolean useRed) {
        this.useRed = useRed;
    }
}
