/*
 * Deletes detail lines from a cart with a POST to shopcart/deleteShopCart and parses the reply
 * into ShopCartGroup, the same type the list, edit and select tasks return.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShopCartDelTask extends AbstractHttpTask<ShopCartGroup> {
    public ShopCartDelTask(Context context, String shopCartId, String shopCartDetailIds) {
        super(context);
        inputParams.put("shopCartId", shopCartId);
        // The plural shopCartDetailIds argument goes out as one string under the singular key
        // shopCartDetailId.
        inputParams.put("shopCartDetailId", shopCartDetailIds);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "shopcart/deleteShopCart";
    }

    @Override
    public ShopCartGroup parse(String data) {
        return JSON.parseObject(data, ShopCartGroup.class);
    }
}
