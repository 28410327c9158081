/*
 * Stand-in for the Xiaomi push SDK: a push message (its content is the app's text).
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
