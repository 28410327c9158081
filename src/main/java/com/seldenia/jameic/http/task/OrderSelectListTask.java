/*
 * Pages through orders at order/selectOrderList and parses each page into OrderList, the same bean
 * OrderListTask uses.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderSelectListTask extends AbstractHttpTask<OrderList> {

    /**
     * Uses the same fixed listType "1" and page size 10 as OrderListTask, but with no status
     * filter. For example, page 1 sends listType "1", pageNumber 1 and pageSize 10.
     */
    public OrderSelectListTask(Context context, int pageNumber) {
        super(context);
        inputParams.put("listType", "1");
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/selectOrderList";
    }

    @Override
    public OrderList parse(String result) {
        return JSON.parseObject(result, OrderList.class);
    }
}
