/*
 * Plain holder for one storefront's id, name, address, coordinates, distance, score and LabelBean
 * labels, all as public fields with no accessors or checks.
 */
package com.seldenia.jameic.bean;

import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.io.Serializable;
import java.util.List;

public class StorefrontBean implements Serializable {
    public String id;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public double distance;
    public List<LabelBean> label;
    public double score;
}
