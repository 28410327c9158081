/*
 * Fetches one order's detail by its order number from order/orderDetail and maps the JSON onto
 * OrderDetail.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderDetailTask extends AbstractHttpTask<OrderDetail> {

    public OrderDetailTask(Context context, String ordersNo) {
        super(context);
        // listType is always the string "1", the same fixed value OrderListTask and
        // OrderSelectListTask send. A caller cannot request another list type.
        inputParams.put("listType", "1");
        inputParams.put("ordersNo", ordersNo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/orderDetail";
    }

    @Override
    public OrderDetail parse(String result) {
        return JSON.parseObject(result, OrderDetail.class);
    }

}
