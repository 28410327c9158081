/*
 * Holds one page of product results as a serializable bean: the current and last page numbers, a
 * GoodsFilter with brand and service option lists, and two separate Goods lists under result and
 * products.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

//{"filterConditions":{"brands":[{"key":"7kKdo57eR5dVOWpMvMxB","value":"apc"},{"key":"m99XRVvO7SafX2mN2n3h","value":"aosept"},{"key":"RyOGx60E7glpsRnastyQ","value":"波士顿"},{"key":"pwlvgBRdZyu0d53Ir3vb","value":"卫康"},{"key":"kj9FM1Lrj8NmB7OM35YL","value":"威奇"},{"key":"PuQ151YojLGSMSwFev0w","value":"康明透康"}],"services":[{"key":"7kKdo57eR5dVOWpMvMxB","value":"apc"},{"key":"m99XRVvO7SafX2mN2n3h","value":"aosept"},{"key":"RyOGx60E7glpsRnastyQ","value":"波士顿"},{"key":"pwlvgBRdZyu0d53Ir3vb","value":"卫康"},{"key":"kj9FM1Lrj8NmB7OM35YL","value":"威奇"},{"key":"PuQ151YojLGSMSwFev0w","value":"康明透康"}]},"maxPageNumber":1,"totalCount":1,"result":[],"pageNumber":1}
public class GoodsGroup implements Serializable {
    /**
     * maxPageNumber and pageNumber are primitive ints that read 0 until set; nothing here keeps
     * pageNumber within 1 to maxPageNumber.
     */
    private int maxPageNumber;
    /**
     * result and products share the Goods element type but are stored independently; the sample
     * response above the class carries result and no products key, and its totalCount has no field
     * here.
     */
    private List<Goods> result;
    private int pageNumber;
    private GoodsFilter filterConditions;
    private List<Goods> products;

    public GoodsFilter getFilterConditions() {
        return filterConditions;
    }

    public int getMaxPageNumber() {
        return maxPageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<Goods> getProducts() {
        return products;
    }

    public List<Goods> getResult() {
        return result;
    }

    public void setFilterConditions(GoodsFilter filterConditions) {
        this.filterConditions = filterConditions;
    }

    public void setMaxPageNumber(int maxPageNumber) {
        this.maxPageNumber = maxPageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProducts(List<Goods> products) {
        this.products = products;
    }

    public void setResult(List<Goods> result) {
        this.result = result;
    }
}
