/*
 * Stand-in for the AMap 3D map SDK: the map option constants the app uses (logo position).
 */
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
}
