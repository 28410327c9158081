/*
 * Holds one delivery address as plain String fields that start null and change only through the
 * setters. Because it is Serializable, it can be passed whole between screens in an Intent or
 * Bundle extra.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    /**
     * Stored separately from province, city and addressDetail, so changing any of those does not
     * update this value; callers set it themselves.
     */
    private String address;    /*完整地址：所在地区+详细地址*/
    private String addressDetail;    /*详细地址*/
    private String city;    /*城市*/
    private String name;    /*收货人姓名*/
    private String phone;    /*收货人电话*/
    private String province;    /*省份*/

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
