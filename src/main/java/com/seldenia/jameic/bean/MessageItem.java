/*
 * Holds one message in a list. Its jump target is a nested MessageCustom object, which is null
 * when the server sends none, so check it before following a tap. Because it is Serializable, a
 * message can be passed whole to a detail screen.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 一条消息
 */
public class MessageItem implements Serializable {
    private String content;    /*内容*/
    private MessageCustom custom;    /*跳转信息*/
    private String date;    /*接收时间*/
    private String id;    /*消息id*/
    private String img;    /*图片*/
    private String title;    /*标题*/

    public String getContent() {
        return content;
    }

    public MessageCustom getCustom() {
        return custom;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom(MessageCustom custom) {
        this.custom = custom;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
