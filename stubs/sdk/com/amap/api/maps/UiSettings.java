/*
 * Stand-in for the AMap 3D map SDK: the map's controls and gestures; ignored, as the stand-in map
 * draws no controls.
 */
package com.amap.api.maps;

public class UiSettings {
    public void setLogoPosition(int position) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
