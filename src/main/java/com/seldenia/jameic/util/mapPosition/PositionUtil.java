/*
 * Converts a GCJ-02 point to BD-09. It turns the point into polar form, nudges the radius and
 * angle with small sine and cosine terms, then converts back and adds fixed offsets.
 */
package com.seldenia.jameic.util.mapPosition;

/**
 * 坐标系转换：高德用的 GCJ-02 转百度用的 BD-09
 */
public class PositionUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 坐标转 BD-09 坐标
     */
    public static Gps gcj02_To_Bd09(double ggLat, double ggLon) {
        double x = ggLon, y = ggLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        // Gps takes latitude first, so the result is built as (bdLat, bdLon).
        return new Gps(bdLat, bdLon);
    }
}
