/*
 * Stand-in for the AMap location SDK's client. There is no GPS or network positioning here: the
 * location is the one a test sets with setLocation. startLocation reports it to the listener once,
 * on the main thread, unless stopLocation comes first; with no location set the report carries
 * error code 1. The location options are ignored.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Where "the device" is; null until setLocation. */
    private static AMapLocation deviceLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the location every client reports from now on (tests). */
    public static void setLocation(double latitude, double longitude, String province, String city) {
        AMapLocation location = new AMapLocation("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setPlace(province, city, null);
        deviceLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(currentFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    /** Ends this client: it reports nothing more. */
    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation currentFix() {
        if (deviceLocation != null) {
            return deviceLocation;
        }
        AMapLocation none = new AMapLocation("stand-in");
        none.setError(1, "no location set");
        return none;
    }
}
