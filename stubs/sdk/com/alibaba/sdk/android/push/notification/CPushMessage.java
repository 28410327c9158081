/*
 * Stand-in for the Aliyun push SDK: a pass-through push message (its content is the app's JSON).
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
