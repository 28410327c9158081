/*
 * Stand-in for the AMap navigation SDK's route page. No navigation engine exists here: showing
 * the route page records the request, which getRouteRequests returns (for tests), and opens
 * nothing.
 */
package com.amap.api.navi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private final List<AmapNaviParams> routeRequests = new ArrayList<>();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        routeRequests.add(params);
    }

    public List<AmapNaviParams> getRouteRequests() {
        return routeRequests;
    }
}
