/*
 * Holds the jump data of one message: its id, type id and code, a jump type and its target value,
 * all as strings, each set and read unchanged.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    private String messageId;    /*消息id*/
    /**
     * The code is a string here, while MessageJumpDetailBean declares messageTypeCode as an int,
     * so copying between them needs a conversion.
     */
    private String messageTypeCode;
    private String messageTypeId;    /*消息类型id*/
    /**
     * Being a string, it must be compared with the text values "0", "1" and "2" rather than ints.
     * MessageJumpDetailBean declares its type as an int instead.
     */
    private String type;    /*指跳转  0：不跳转   1：内跳转  2：外跳转*/
    private String value;    /*跳转页 或 跳转外链链接mae*/

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
