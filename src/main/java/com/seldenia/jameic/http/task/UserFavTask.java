/*
 * POSTs the given userId as favUserId to user/favUser, and returns the response data untouched.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class UserFavTask extends AbstractHttpTask<String> {

    public UserFavTask(Context context, String userId) {
        super(context);
        inputParams.put("favUserId", userId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/favUser";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
