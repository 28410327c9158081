/*
 * Lists a user's diary entries a page at a time with a POST to diary/userDiaryDetailList, and
 * parses the reply into DiaryGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class UserDiaryListTask extends AbstractHttpTask<DiaryGroup> {
    public UserDiaryListTask(Context context, String userId, int pageNum) {
        super(context);
        inputParams.put("userId", userId);
        inputParams.put("pageNumber", pageNum);
        // Page size is fixed at 10, so callers choose only the page number.
        inputParams.put("pageSize", 10);
    }

    /**
     * Puts the same three keys as the other constructor: userId, pageNumber, and pageSize fixed at
     * 10.
     */
    public UserDiaryListTask(Context context, String userId, String data, int pageNum) {
        super(context);
        inputParams.put("userId", userId);
        inputParams.put("pageNumber", pageNum);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/userDiaryDetailList";
    }

    @Override
    public DiaryGroup parse(String data) {
        return JSON.parseObject(data, DiaryGroup.class);
    }
}
