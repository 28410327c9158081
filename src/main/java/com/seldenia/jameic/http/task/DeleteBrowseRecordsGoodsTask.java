/*
 * Removes one product from the browse history via a POST to product/delBrowseHistory, returning
 * the reply text as is.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class DeleteBrowseRecordsGoodsTask extends AbstractHttpTask<String> {

    public DeleteBrowseRecordsGoodsTask(Context context, String id) {
        super(context);
        // The id argument goes out as productId.
        inputParams.put("productId", id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/delBrowseHistory";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
