/*
 * Serializable cart section that pairs a hospital id and name with the list of ShopCartDetail
 * goods under it. The setters keep the list reference passed in, and every field is null until
 * set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCart implements Serializable {
    private String hospitalId,hospitalName;
    private List<ShopCartDetail> goods;//商品

    public List<ShopCartDetail> getGoods() {
        return goods;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setGoods(List<ShopCartDetail> goods) {
        this.goods = goods;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
