/*
 * Posts a message id to message/messageRead and returns the raw response text unparsed, leaving
 * its meaning to the caller.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class MessageReadTask extends AbstractHttpTask<String> {

    public MessageReadTask(Context context,String id){
        super(context);
        this.inputParams.put("id",id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "message/messageRead";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
