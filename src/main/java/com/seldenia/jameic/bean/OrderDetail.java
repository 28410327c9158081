/*
 * Groups the parts of one order's detail view: an OrdersInfo record, the OrderUser, insurance
 * holder data as OrderInsurance and a list of OrderHospital groups. Each part is stored and
 * returned as the same object, with no checks or copying.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    private OrderInsurance insurancePolicyInfo;
    private OrdersInfo ordersInfo;
    private OrderUser userInfo;
    private List<OrderHospital> list;

    public OrderInsurance getInsurancePolicyInfo() {
        return insurancePolicyInfo;
    }

    public List<OrderHospital> getList() {
        return list;
    }

    public OrdersInfo getOrdersInfo() {
        return ordersInfo;
    }

    public OrderUser getUserInfo() {
        return userInfo;
    }

    public void setInsurancePolicyInfo(OrderInsurance insurancePolicyInfo) {
        this.insurancePolicyInfo = insurancePolicyInfo;
    }

    public void setList(List<OrderHospital> list) {
        this.list = list;
    }

    public void setOrdersInfo(OrdersInfo ordersInfo) {
        this.ordersInfo = ordersInfo;
    }

    public void setUserInfo(OrderUser userInfo) {
        this.userInfo = userInfo;
    }
}
