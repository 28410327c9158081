/*
 * Stand-in for the AMap 3D map SDK: how the my-location dot is drawn; AMap ignores it.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }
}
