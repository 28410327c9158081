/*
 * Holds the details of one order as a serializable bean: contact and delivery details, the time of
 * each stage, the money amounts, refund data and display flags. Every field is private and reached
 * only through a plain getter and setter, with no validation, parsing or derived values, so
 * whatever text a caller stores is what it reads back. Amounts and times are kept as strings, so
 * any arithmetic or date handling happens in the code that reads them. The object holds no state
 * beyond its fields and needs no call order; string fields stay null and boolean fields false
 * until a setter runs.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 订单详情信息
 */
public class OrdersInfo implements Serializable {

    /**
     * One declaration holds two fields; both are free text and null until setAddress or
     * setAddressName runs.
     */
    private String address,addressName;//收货地址、收货人
    private String appointConfirmPerson; //确认预约人
    /**
     * The stage times are plain strings and no format is checked here, so callers must agree on
     * how each time is written and must handle null, which each getter returns before its setter
     * runs.
     */
    private String confirm_appoint_time; //确认预约时间
    private String exam_time; //确认检查时间
    private String hospital_confirm_time;//确认住院时间
    private String pay_reservations_time;//支付预约金时间
    private String pay_retainage_time;//支付尾款时间
    private String refund_success_time;//退款时间
    private String operation_time;//手术时间

    /**
     * Kept as text like the times above; doctorFare is not added into payTotal or any other amount
     * by this class.
     */
    private String dealTime,doctorFare;//成交时间、医生排号费;
    private String integralDeduction;//积分抵扣
    /**
     * All four flags start false; the getters drop the is prefix, as isDiary() and isCase(), while
     * the setters keep it, as setIsDiary() and setIsCase().
     */
    private boolean isDiary, isCase, isEvaluate, isFullIntegral; //是否诊疗日记、是否有医生出诊病例、是否评价、是否达到积分上线
    /**
     * Every money field here, including the three refund parts, is stored on its own as text;
     * nothing here sums or compares them, so any relation between the refund parts and refundAmt
     * is up to the code that fills them.
     */
    private String ordersId,ordersNo,payTotal,payType,phone,premium,redDeduction,refundAmt,otherRefundAmt,walletRefundAmt,refundStatus,refundDes; //信息ID、信息编号、支付总额、付款方式、联系电话、保险、红包抵扣、退款金额、其它退款金额、钱包退款、售后状态、退款原因;
    /**
     * These amounts are passed in and out as strings with no rounding or range check, so an empty
     * or malformed value comes back unchanged.
     */
    private String prePayTotal, reservations, retainage, total, totalMoney; //预付款、预约金、尾款、实付金额 、订单金额;
    private String remark,status,statusDes; //订单备注、状态、状态说明;
    /**
     * Both start false, so a newly built object has neither flag set until setShowCancel or
     * setShowRefund stores true.
     */
    private boolean showCancel,showRefund; //是否显示取消订单、退款;

    public String getAddress() {
        return address;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAppointConfirmPerson() {
        return appointConfirmPerson;
    }

    /**
     * Accessors for the underscore fields keep the underscores, so this property is reached as
     * getConfirm_appoint_time() rather than a camel-case name.
     */
    public String getConfirm_appoint_time() {
        return confirm_appoint_time;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDoctorFare() {
        return doctorFare;
    }

    public String getExam_time() {
        return exam_time;
    }

    public String getHospital_confirm_time() {
        return hospital_confirm_time;
    }

    public String getIntegralDeduction() {
        return integralDeduction;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getOtherRefundAmt() {
        return otherRefundAmt;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public String getPayType() {
        return payType;
    }

    public String getPay_reservations_time() {
        return pay_reservations_time;
    }

    public String getPay_retainage_time() {
        return pay_retainage_time;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrePayTotal() {
        return prePayTotal;
    }

    public String getPremium() {
        return premium;
    }

    public String getRedDeduction() {
        return redDeduction;
    }

    public String getRefundAmt() {
        return refundAmt;
    }

    public String getRefundDes() {
        return refundDes;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefund_success_time() {
        return refund_success_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getReservations() {
        return reservations;
    }

    public String getRetainage() {
        return retainage;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getWalletRefundAmt() {
        return walletRefundAmt;
    }

    /**
     * These six boolean getters return the raw field, false unless the matching setter stored
     * true.
     */
    public boolean isCase() {
        return isCase;
    }

    public boolean isDiary() {
        return isDiary;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public boolean isFullIntegral() {
        return isFullIntegral;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isShowRefund() {
        return showRefund;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAppointConfirmPerson(String appointConfirmPerson) {
        this.appointConfirmPerson = appointConfirmPerson;
    }

    public void setConfirm_appoint_time(String confirm_appoint_time) {
        this.confirm_appoint_time = confirm_appoint_time;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDoctorFare(String doctorFare) {
        this.doctorFare = doctorFare;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public void setHospital_confirm_time(String hospital_confirm_time) {
        this.hospital_confirm_time = hospital_confirm_time;
    }

    public void setIntegralDeduction(String integralDeduction) {
        this.integralDeduction = integralDeduction;
    }

    /**
     * Named with the Is prefix to match the field, so a caller looking for setCase() will not find
     * it.
     */
    public void setIsCase(boolean isCase) {
        this.isCase = isCase;
    }

    public void setIsDiary(boolean isDiary) {
        this.isDiary = isDiary;
    }

    public void setIsEvaluate(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setIsFullIntegral(boolean isFullIntegral) {
        this.isFullIntegral = isFullIntegral;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setOtherRefundAmt(String otherRefundAmt) {
        this.otherRefundAmt = otherRefundAmt;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPay_reservations_time(String pay_reservations_time) {
        this.pay_reservations_time = pay_reservations_time;
    }

    public void setPay_retainage_time(String pay_retainage_time) {
        this.pay_retainage_time = pay_retainage_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrePayTotal(String prePayTotal) {
        this.prePayTotal = prePayTotal;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setRedDeduction(String redDeduction) {
        this.redDeduction = redDeduction;
    }

    public void setRefundAmt(String refundAmt) {
        this.refundAmt = refundAmt;
    }

    public void setRefundDes(String refundDes) {
        this.refundDes = refundDes;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefund_success_time(String refund_success_time) {
        this.refund_success_time = refund_success_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservations(String reservations) {
        this.reservations = reservations;
    }

    public void setRetainage(String retainage) {
        this.retainage = retainage;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowRefund(boolean showRefund) {
        this.showRefund = showRefund;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletRefundAmt(String walletRefundAmt) {
        this.walletRefundAmt = walletRefundAmt;
    }
}
