/*
 * Stand-in for the AMap navigation SDK: a position during navigation. The stand-in never
 * navigates, so none is ever made; it exists for INaviInfoCallback.onLocationChange.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
