/*
 * Stand-in for the AMap 3D map SDK: what gives the map its my-location. AMap.setMyLocationEnabled
 * activates it with a listener that moves the map's my-location to each location passed on.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
