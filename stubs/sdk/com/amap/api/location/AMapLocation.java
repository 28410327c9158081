/*
 * Stand-in for the AMap (Gaode) location SDK: one location fix as AMapLocationClient reports it,
 * an android.location.Location with an error code and the province and city names.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private String province;
    private String city;
    private String cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 means a good fix; anything else means no location, with getErrorInfo saying why. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setPlace(String province, String city, String cityCode) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
    }
}
