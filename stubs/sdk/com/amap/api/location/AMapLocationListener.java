/*
 * Stand-in for the AMap location SDK: the listener AMapLocationClient reports each fix to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
