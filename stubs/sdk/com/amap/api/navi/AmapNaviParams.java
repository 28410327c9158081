/*
 * Stand-in for the AMap navigation SDK: a route request. Of its start, way points, end and route
 * kind only the end is kept, the one a route is shown to.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.end = end;
    }

    public Poi getEnd() {
        return end;
    }
}
