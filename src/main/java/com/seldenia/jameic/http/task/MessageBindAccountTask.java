/*
 * Registers a push device with the server by posting pushDevice and pushAccount to
 * message/regPushDevice, and hands back the unparsed response string. Both strings are put as
 * given.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class MessageBindAccountTask extends AbstractHttpTask<String> {

    public MessageBindAccountTask(Context context,String pushDevice,String pushAccount){
        super(context);
        this.inputParams.put("pushDevice",pushDevice);
        this.inputParams.put("pushAccount",pushAccount);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "message/regPushDevice";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
