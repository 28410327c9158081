/*
 * Holds one message's detail: its id, type code, jump type and target value, title, content, class
 * type, send time, scroll count, display time and a more-length flag. Every member is a direct
 * field read or write, with nothing derived or checked.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class MessageJumpDetailBean implements Serializable {

    private String messageId;
    /**
     * The code and the jump type below are ints that default to 0 when unset, whereas
     * MessageCustom keeps both as strings.
     */
    private int messageTypeCode;
    private int type;
    private String value;
    private String title;
    private String content;
    private String classType;
    private String sendTime;
    /**
     * The scroll count and the display time below have no unit or range fixed here, and both read
     * 0 until set.
     */
    private int scrollTimes;
    private int displayTime;
    /**
     * Read through isMoreLength() and written through setMoreLength(). It is false on a new
     * object, and nothing here sets it from content, so the caller decides its value.
     */
    private boolean isMoreLength;

    public boolean isMoreLength() {
        return isMoreLength;
    }

    public void setMoreLength(boolean moreLength) {
        isMoreLength = moreLength;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageTypeCode() {
        return messageTypeCode;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getClassType() {
        return classType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getScrollTimes() {
        return scrollTimes;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTypeCode(int messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setScrollTimes(int scrollTimes) {
        this.scrollTimes = scrollTimes;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }


}
