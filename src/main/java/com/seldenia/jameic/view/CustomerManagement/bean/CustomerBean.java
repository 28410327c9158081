/*
 * One page of a user list response: paging counters plus the two user lists.
 */
package com.seldenia.jameic.view.CustomerManagement.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerBean implements Serializable {
    /**
     * 用户分页
     */
    public int totalCount;
    public int pageSize;
    public int pageNumber;
    public List<CustomerListBean> attentionList;
    public List<CustomerListBean> fansList;

    /**
     * Rounds up, e.g. totalCount 21 with pageSize 10 gives 3; a pageSize of 0 makes the division
     * non-finite before the int cast.
     */
    public int getTotalPage() {
        int totalItem = this.totalCount;
        return (int) Math.ceil((double) totalItem / pageSize);
    }
}
