/*
 * Stand-in for the AMap 3D map SDK: a marker kept by its AMap. showInfoWindow asks the map's
 * InfoWindowAdapter for the window and the MapView shows it.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private final String title;
    private final String snippet;

    /** Made by AMap.addMarker only. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void setAutoOverturnInfoWindow(boolean autoOverturn) {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
