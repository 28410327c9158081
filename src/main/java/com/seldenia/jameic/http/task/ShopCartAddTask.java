/*
 * Adds one goods item to the shopping cart with a POST to shopcart/addShopCart, sending the goods,
 * doctor and hospital ids and returning the response data unparsed.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class ShopCartAddTask extends AbstractHttpTask<String> {
    public ShopCartAddTask(Context context, String goodsId, String doctorId, String hospitalId) {
        super(context);
        inputParams.put("goodsId", goodsId);
        inputParams.put("doctorId", doctorId);
        // No quantity is sent with the request.
        inputParams.put("hospitalId", hospitalId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "shopcart/addShopCart";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
