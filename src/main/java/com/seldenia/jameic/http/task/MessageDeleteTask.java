/*
 * Posts the id of a message to message/delMessage and returns the response body as raw text for
 * the caller to inspect.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/*删除消息*/
public class MessageDeleteTask extends AbstractHttpTask<String> {

    public MessageDeleteTask(Context context,String id) {
        super(context);
        this.inputParams.put("id",id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "message/delMessage";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
