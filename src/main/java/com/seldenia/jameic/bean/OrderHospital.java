/*
 * Groups goods lines under one hospital, identified by hospitalId and hospitalName, with an isSelf
 * flag. It keeps two separate OrderGoods lists, goods and goodsList, which are set and read
 * independently.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class OrderHospital implements Serializable {
    private List<OrderGoods> goods;
    /**
     * Independent of goods: setting one list leaves the other unchanged, so a reader must know
     * which one was filled.
     */
    private List<OrderGoods> goodsList;
    private String hospitalId;
    private String hospitalName;
    private boolean isSelf;

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public List<OrderGoods> getGoodsList() {
        return goodsList;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public void setGoodsList(List<OrderGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIsSelf(boolean self) {
        isSelf = self;
    }
}
