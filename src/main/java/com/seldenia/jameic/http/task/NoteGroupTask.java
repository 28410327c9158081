/*
 * Builds a POST request to post/postList that pages through posts filtered by user and doctor,
 * then maps the JSON reply onto NoteGroup with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class NoteGroupTask extends AbstractHttpTask<NoteGroup> {

    /**
     * The caller chooses both pageNumber and pageSize here, unlike the list tasks that fix the
     * size at 10. The two ints are stored boxed in the inherited inputParams map.
     */
    public NoteGroupTask(Context context, String userId, String doctorId, int pageNumber , int pageSize ) {
        super(context);
        inputParams.put("userId", userId);
        inputParams.put("doctorId", doctorId);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/postList";
    }

    @Override
    public NoteGroup parse(String result) {
        return JSON.parseObject(result, NoteGroup.class);
    }
}
