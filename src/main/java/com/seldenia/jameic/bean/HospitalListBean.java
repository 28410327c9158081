/*
 * Exposes text fields, a TagListBean list, and score, distance and coordinates as doubles, all
 * public and serializable.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalListBean implements Serializable {


    public String orgName;
    public String alias;
    public String id;
    public String addressDetail;
    public double compositeScore;
    public String startTime;
    public String endTime;
    public double distance;
    public double lng;
    public double lat;
    public List<TagListBean> tagList;

}
