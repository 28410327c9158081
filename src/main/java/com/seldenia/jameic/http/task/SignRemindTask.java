/*
 * Sets the sign-in reminder flag by POSTing signRemind to luckDraw/signRemind, and returns the
 * response data untouched.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class SignRemindTask extends AbstractHttpTask<String> {
    public SignRemindTask(Context context, boolean signRemind) {
        super(context);
        // The flag is a primitive boolean, so it is never null.
        inputParams.put("signRemind", signRemind);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/signRemind";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
