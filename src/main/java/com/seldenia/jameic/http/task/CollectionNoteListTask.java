/*
 * Fetches one page of post/favList by POST with a fixed pageSize of 10 and maps the reply onto
 * NoteGroup, as BrowseRecordsNoteListTask does for post/viewList.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CollectionNoteListTask extends AbstractHttpTask<NoteGroup> {

    public CollectionNoteListTask(Context context, int pageNumber) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        // Unlike CommentListTask, the size is not a constructor argument.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/favList";
    }

    @Override
    public NoteGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, NoteGroup.class);
    }

}
