/*
 * Creates a note by posting its labels, title, content and video flag, and returns the reply text
 * as received.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 写笔记
 */

public class WirteNoteTask extends AbstractHttpTask<String> {
    public WirteNoteTask(Context context, String labelIds, String contentJson, String title, boolean isVideo) {
        super(context);
        // labelIds is sent as productId and title as postName, so the Java names differ from the
        // request keys.
        inputParams.put("productId", labelIds);
        inputParams.put("postName", title);
        inputParams.put("content", contentJson);
        inputParams.put("isVideo", isVideo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/postCreate";
    }

    @Override
    public String parse(String s) {
        return s;
    }
}
