/*
 * Pages through orders filtered by a numeric status via order/orderList and parses each page into
 * OrderList.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderListTask extends AbstractHttpTask<OrderList> {

    /**
     * The page size is fixed at 10 and listType at "1"; only status and pageNumber vary. For
     * example, status 2 with pageNumber 3 sends listType "1", status 2, pageNumber 3 and pageSize
     * 10.
     */
    public OrderListTask(Context context, int status, int pageNumber) {
        super(context);
        inputParams.put("listType", "1");
        inputParams.put("status", status);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/orderList";
    }

    @Override
    public OrderList parse(String result) {
        return JSON.parseObject(result, OrderList.class);
    }
}
