/*
 * Fetches one page of post/viewList by POST with pageSize fixed at 10 and maps the reply onto
 * NoteGroup; it mirrors BrowseRecordsDiaryListTask apart from path and bean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BrowseRecordsNoteListTask extends AbstractHttpTask<NoteGroup> {

    public BrowseRecordsNoteListTask(Context context, int pageNumber) {
        super(context);
        // pageNumber is stored without a range check.
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/viewList";
    }

    @Override
    public NoteGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, NoteGroup.class);
    }

}
