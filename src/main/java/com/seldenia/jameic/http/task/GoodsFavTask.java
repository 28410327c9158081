/*
 * Sends a POST to product/productFav carrying a single productId parameter and hands the response
 * text back unparsed, so the caller must read the body itself.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class GoodsFavTask extends AbstractHttpTask<String> {

    //产品ID
    public GoodsFavTask(Context context, String productId){
        super(context);
        this.inputParams.put("productId",productId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/productFav";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
