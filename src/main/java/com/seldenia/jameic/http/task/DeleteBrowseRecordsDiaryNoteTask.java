/*
 * Deletes one view record by POSTing its id to post/delView and returns the reply text unchanged.
 * It is the only delete task here that sends the plain key id.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class DeleteBrowseRecordsDiaryNoteTask extends AbstractHttpTask<String> {

    public DeleteBrowseRecordsDiaryNoteTask(Context context, String id) {
        super(context);
        inputParams.put("id", id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/delView";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
