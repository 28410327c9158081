/*
 * Stand-in for the AMap 3D map SDK: a point, used as a navigation start or end; of its name,
 * coordinate and id only the coordinate is kept.
 */
package com.amap.api.maps.model;

public class Poi {
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.coordinate = coordinate;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
