/*
 * Holds one order's data as text fields and boolean flags, along with a list of OrderGoods lines
 * and an OrderUser, all set and read through accessors that do no checks. The only computed value
 * is getGoodsCount, which sums the goodsNum text of each goods line. The STATUS_ constants are
 * ints while the status field is text, so any comparison between them needs a conversion by the
 * caller. The class is Serializable, so every field goes along when an instance is serialized,
 * including the goods list and the user object.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    /** 全部 */
    public static final int STATUS_ALL = 0;
    /** 待支付 */
    public static final int STATUS_WAIT_PAY = 1;
    /** 待使用 */
    public static final int STATUS_NOT_USED = 2;
    /** 待评价 */
    public static final int STATUS_WAIT_EVALUATED = 3;
    /** 待日记 */
    public static final int STATUS_WAIT_DIARY = 6;
    /** 已完成 */
    public static final int STATUS_COMPLETE = 7;
    /** 已退款 */
    public static final int STATUS_REFUND = 8;

    /**
     * Goods lines of this order. getGoodsCount reads this list, and a null list counts as zero
     * items rather than failing.
     */
    private List<OrderGoods> goods;
    private String appoint_time;
    private String hospitalAddress;
    private String hospitalName;
    private String hospital_id;
    /**
     * Amounts such as needPayTotal, payTotal, refundAmt, reservations and retainage are kept as
     * text, so nothing here checks their format or does arithmetic on them.
     */
    private String needPayTotal;
    private String ordersId;
    private String ordersNo;
    private String payTotal;
    private String refundAmt;
    private String refundDes;
    private String refundStatus;
    private String reservations;
    /**
     * Status code as text, unlike the int STATUS_ constants declared above, which skip the values
     * 4 and 5.
     */
    private String status;
    private String statusDes;
    private String integral;
    /**
     * The setters for these flags keep the Is prefix (setIsCase, setIsDiary and so on) while the
     * getters are named isCase, isDiary. JavaBeans introspection therefore sees different property
     * names for reading and for writing.
     */
    private boolean isCase;
    private boolean isDiary;
    private boolean isEvaluate;
    private boolean isFullIntegral;
    private boolean isSelf;
    private boolean showCancel;
    private boolean showRefund;
    private String payRetainageTime;
    private String retainage;
    private OrderUser userInfo;

    public String getAppoint_time() {
        return appoint_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this order.
     */
    public List<OrderGoods> getGoods() {
        return goods;
    }

    /**
     * Adds Integer.valueOf of each line's goodsNum and returns the total as text, so lines with
     * "2" and "3" give "5", while a null or empty list gives "0". A goodsNum that is null or not a
     * decimal integer makes Integer.valueOf throw NumberFormatException, which escapes this
     * method. A sum past Integer.MAX_VALUE wraps silently.
     */
    public String getGoodsCount() {
        int count = 0;
        if (goods != null) {
            for (OrderGoods goodse : goods) {
                count += Integer.valueOf(goodse.getGoodsNum());
            }
        }
        return String.valueOf(count);
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getNeedPayTotal() {
        return needPayTotal;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public String getPayRetainageTime() {
        return payRetainageTime;
    }

    public String getPayTotal() {
        return payTotal;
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

    public OrderUser getUserInfo() {
        return userInfo;
    }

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

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isShowRefund() {
        return showRefund;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up in getGoods
     * and getGoodsCount.
     */
    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIsCase(boolean aCase) {
        isCase = aCase;
    }

    public void setIsDiary(boolean diary) {
        isDiary = diary;
    }

    public void setIsEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setIsFullIntegral(boolean fullIntegral) {
        isFullIntegral = fullIntegral;
    }

    public void setIsSelf(boolean self) {
        isSelf = self;
    }

    public void setNeedPayTotal(String needPayTotal) {
        this.needPayTotal = needPayTotal;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public void setPayRetainageTime(String payRetainageTime) {
        this.payRetainageTime = payRetainageTime;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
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

    public void setUserInfo(OrderUser userInfo) {
        this.userInfo = userInfo;
    }
}
