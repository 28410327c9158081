/*
 * Stand-in for the AMap location SDK: the client's options. Only the location mode is set by the
 * app; the stand-in has no sensors to tune with it and ignores it.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
