/*
 * Loads a page of hot search terms with a POST to product/hotSearchList and parses the response
 * into HotSearch using fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HotSearch;
import com.seldenia.jameic.http.AbstractHttpTask;

public class SearchHotTask extends AbstractHttpTask<HotSearch> {
    /**
     * Unlike the tasks here that fix pageSize at 10, the caller supplies both the page number and
     * the page size.
     */
    public SearchHotTask(Context context, int pageNumber, int pageSize) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/hotSearchList";
    }

    @Override
    public HotSearch parse(String data) {
        return JSON.parseObject(data, HotSearch.class);
    }

}
