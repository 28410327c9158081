/*
 * Carries one institution's map entry: name and alias, address, latitude and longitude, distance,
 * opening and closing times, a score and a list of Tag labels. Every field except the list is a
 * string. Each setter stores its argument unchanged and each getter returns it, with no
 * conversion, range check or default applied.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalMap implements Serializable {
    private String addressDetail;    /*详细地址*/
    private String alias;    /*别名*/
    private String compositeScore;    /*综合评分*/
    /**
     * Distance is supplied ready-made; it is not computed from lat and lng here.
     */
    private String distance;    /*距离*/
    /**
     * The closing time is stored apart from startTime, with no check that it comes after it.
     */
    private String endTime;    /*结束营业时间*/
    private String id;    /*id*/
    /**
     * Latitude and longitude stay strings, so map use must parse them, and nothing here checks
     * that they form a valid pair.
     */
    private String lat;    /*纬度*/
    private String lng;    /*经度*/
    private String orgName;    /*机构名称*/
    private String startTime;    /*开始营业时间*/
    /**
     * The tag list is kept by reference, and a null list stays null.
     */
    private List<Tag> tagList;    /*标签*/

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAlias() {
        return alias;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }
}
