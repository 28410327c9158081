/*
 * Fetches one page of the diary view list by POSTing pageNumber with pageSize fixed at 10 to
 * diary/viewList, parsing the reply into DiaryGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BrowseRecordsDiaryListTask extends AbstractHttpTask<DiaryGroup> {

    public BrowseRecordsDiaryListTask(Context context, int pageNumber) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        // Page size is fixed here at 10; callers choose only pageNumber.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/viewList";
    }

    @Override
    public DiaryGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DiaryGroup.class);
    }

}
