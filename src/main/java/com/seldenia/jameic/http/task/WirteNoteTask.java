package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 写笔记
 */

public class WirteNoteTask extends AbstractHttpTask<String> {
    /**
     * title is sent as "content" and text as "postName". id becomes "productId".
     */
    public WirteNoteTask(Context context, String id, String title, String text, boolean isVideo) {
        super(context);
        inputParams.put("productId", id);
        inputParams.put("postName", text);
        inputParams.put("content", title);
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
