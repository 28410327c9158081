/*
 * Fetches one page of product browse history by POSTing pageNumber to product/browseHistory with
 * pageSize fixed at 10, and maps the reply onto GoodsGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BrowseRecordsGoodsListTask extends AbstractHttpTask<GoodsGroup> {

    public BrowseRecordsGoodsListTask(Context context, int pageNumber) {
        super(context);
        // Only pageNumber varies; the fixed 10 is sent as pageSize on every call.
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/browseHistory";
    }

    @Override
    public GoodsGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, GoodsGroup.class);
    }

}
