/*
 * Serializable top level of the cart: a list of ShopCart sections plus the cart id, selected count
 * and total. The count and total are strings stored as set, not recomputed from the list.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车组
 */
public class ShopCartGroup implements Serializable {
    /**
     * Each ShopCart in turn holds its ShopCartDetail items; this list is null until setList runs.
     */
    private List<ShopCart> list;
    private String selectedNum,shopCartId,total; //选中数、购物车id、总金额

    public List<ShopCart> getList() {
        return list;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ShopCart> list) {
        this.list = list;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
