/*
 * Fetches message/messageCenter with a POST that carries no parameters of its own and parses the
 * JSON body into MessageTypeGoup using fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MessageTypeGoup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class MessageCenterTask extends AbstractHttpTask<MessageTypeGoup> {
    public MessageCenterTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "message/messageCenter";
    }

    @Override
    public MessageTypeGoup parse(String response) {
        return JSON.parseObject(response,MessageTypeGoup.class);
    }
}
