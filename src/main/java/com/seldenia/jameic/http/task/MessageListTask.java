/*
 * Loads one page of messages of a given type from message/messageList by POST and parses the reply
 * into MessageGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MessageGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/*消息列表*/
public class MessageListTask extends AbstractHttpTask<MessageGroup> {

    public MessageListTask(Context context,String messageTypeId,int pageNo){
        super(context);
        this.inputParams.put("messageTypeId",messageTypeId);
        // The page key is pageNo and the size is fixed at 10; only the type id and page number
        // come from the caller.
        this.inputParams.put("pageNo",pageNo);
        this.inputParams.put("pageSize",10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "message/messageList";
    }

    @Override
    public MessageGroup parse(String response) {
        return JSON.parseObject(response,MessageGroup.class);
    }
}
