/*
 * Fetches one page of product/follows by POST with pageSize fixed at 10 and maps the reply onto
 * GoodsGroup, sharing its bean with BrowseRecordsGoodsListTask.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CollectionGoodsListTask extends AbstractHttpTask<GoodsGroup> {

    public CollectionGoodsListTask(Context context, int pageNumber) {
        super(context);
        // pageNumber goes out unchecked, and callers cannot change the page size.
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/follows";
    }

    @Override
    public GoodsGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, GoodsGroup.class);
    }

}
