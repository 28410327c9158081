/*
 * Holds one location fix: province, city and city code as strings, plus the coordinates.
 * MyApplication keeps the latest fix through setLocation and getLocation.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 定位结果
 */
public class Location implements Serializable {
    private String city;    /*城市*/
    private String cityCode;    /*城市编码*/
    /**
     * Primitive doubles default to 0.0, so a fix whose coordinates were never set reads as 0,0
     * rather than as missing.
     */
    private double latitude;    /*纬度*/
    private double longitude;    /*经度*/
    private String province;    /*省份*/

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
