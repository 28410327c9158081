/*
 * Holds a paged product list as a serializable bean: a page count, a total count, a HospitalGoods
 * list and productInfos, a nested instance of this same class.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalGoodsGroup implements Serializable {


    // {"productInfos":null,"maxPageNumber":2,"products":[],"totalCount":26}
    private HospitalGoodsGroup productInfos;
    private int maxPageNumber;
    private List<HospitalGoods> products;
    private int totalCount;

    public int getMaxPageNumber() {
        return maxPageNumber;
    }

    /**
     * Returns the nested group of this same type, which the sample response above the fields shows
     * as null; code walking nested groups must stop at null.
     */
    public HospitalGoodsGroup getProductInfos() {
        return productInfos;
    }

    public List<HospitalGoods> getProducts() {
        return products;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setMaxPageNumber(int maxPageNumber) {
        this.maxPageNumber = maxPageNumber;
    }

    public void setProductInfos(HospitalGoodsGroup productInfos) {
        this.productInfos = productInfos;
    }

    public void setProducts(List<HospitalGoods> products) {
        this.products = products;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
