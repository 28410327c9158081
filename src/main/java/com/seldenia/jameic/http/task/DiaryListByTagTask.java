/*
 * Fetches one page of diaries for one tag by POSTing tagId and paging to diary/diaryListByTag,
 * parsing the reply into DiaryGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryListByTagTask extends AbstractHttpTask<DiaryGroup> {

    public DiaryListByTagTask(Context context, String tagId, int pageNumber, int pageSize
    ) {
        super(context);
        inputParams.put("tagId", tagId);
        inputParams.put("pageNumber", pageNumber);
        // Paging comes from the caller and is autoboxed without range checks.
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/diaryListByTag";
    }

    @Override
    public DiaryGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DiaryGroup.class);
    }

}
