/*
 * Sends a POST with no parameters to user/logout and returns the response body as plain text
 * without parsing it.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class LoginOutTask extends AbstractHttpTask<String> {

    public LoginOutTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/logout";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
