/*
 * Fetches one page of diary/favList by POST, with pageSize fixed at 10, and maps the reply onto
 * DiaryGroup, the same bean BrowseRecordsDiaryListTask and DiaryListTask use.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CollectionDiaryListTask extends AbstractHttpTask<DiaryGroup> {

    public CollectionDiaryListTask(Context context, int pageNumber) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        // The 10 is autoboxed and sent for every page, so only pageNumber moves.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/favList";
    }

    @Override
    public DiaryGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DiaryGroup.class);
    }

}
