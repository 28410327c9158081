/*
 * Groups IntegralDetailChild items under one createTime string, storing and returning both fields
 * as given.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralDetail implements Serializable {
    private String createTime;    /*创建时间*/
    /**
     * The item list is stored by reference and stays null unless set.
     */
    private List<IntegralDetailChild> items;

    public String getCreateTime() {
        return createTime;
    }

    public List<IntegralDetailChild> getItems() {
        return items;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setItems(List<IntegralDetailChild> items) {
        this.items = items;
    }
}
