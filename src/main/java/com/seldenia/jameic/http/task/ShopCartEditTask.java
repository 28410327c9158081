/*
 * Updates one cart line by POSTing the cart id, detail id, quantity and doctor id to
 * shopcart/editShopCart, then parses the reply into ShopCartGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShopCartEditTask extends AbstractHttpTask<ShopCartGroup> {
    public ShopCartEditTask(Context context, String shopCartId, String shopCartDetailId, String num, String doctorId) {
        super(context);
        inputParams.put("shopCartId", shopCartId);
        inputParams.put("shopCartDetailId", shopCartDetailId);
        // num is sent as a String, so the caller formats the quantity. Nothing here checks that it
        // is numeric or positive.
        inputParams.put("num", num);
        inputParams.put("doctorId", doctorId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "shopcart/editShopCart";
    }

    @Override
    public ShopCartGroup parse(String data) {
        return JSON.parseObject(data, ShopCartGroup.class);
    }
}
