/*
 * Summarises one message category with its latest content, its time and its unread count. The
 * count is kept as a String, so it must be parsed before badge arithmetic.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 消息分类
 */
public class MessageType implements Serializable {
    private String content;    /*最新一条消息内容*/
    private String icon;    /*图标*/
    private String id;    /*分类id*/
    private String name;    /*分类名称*/
    private String num;    /*未读数*/
    /**
     * Example value "2019-05-01 08:30:00"; parse it with the pattern yyyy-MM-dd HH:mm:ss before
     * comparing or reformatting.
     */
    private String op_time;    /*最新消息时间 yyyy-MM-dd HH:mm:ss*/

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }
}
