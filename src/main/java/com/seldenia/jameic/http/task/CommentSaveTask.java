/*
 * Saves a reply by POSTing the target id, its type, the replied-to user and the text to
 * userReply/save; parse returns the reply body unchanged.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class CommentSaveTask extends AbstractHttpTask<String> {

    /**
     * Values meant for the type argument; the constructor sends whatever int it gets, so a value
     * outside 1 to 4 is not rejected here.
     */
    public static final int TYPE_NOTE = 1;
    public static final int TYPE_DIARY = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_GOODS = 4;

    public CommentSaveTask(Context context, String id, int type, String replyUserId, String content) {
        super(context);
        inputParams.put("id", id);
        inputParams.put("type", type);
        inputParams.put("userId", replyUserId);
        inputParams.put("content", content);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userReply/save";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
