/*
 * Wraps the district list of one city, reusing City for each district entry.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市下的区县列表
 */
public class AreaGroup implements Serializable {
    private List<City> areaList;    /*区县*/

    public List<City> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<City> areaList) {
        this.areaList = areaList;
    }
}
