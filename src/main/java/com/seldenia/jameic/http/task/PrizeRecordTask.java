/*
 * Pages through prize draw records at luckDraw/recordList and parses each page into
 * PrizeRecordGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.PrizeRecordGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class PrizeRecordTask extends AbstractHttpTask<PrizeRecordGroup> {

    /**
     * The page size is fixed at 10 and only pageNumber varies. For example, pageNumber 2 sends
     * pageNumber 2 and pageSize 10.
     */
    public PrizeRecordTask(Context context, int pageNumber) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/recordList";
    }

    @Override
    public PrizeRecordGroup parse(String result) {
        return JSON.parseObject(result, PrizeRecordGroup.class);
    }
}
