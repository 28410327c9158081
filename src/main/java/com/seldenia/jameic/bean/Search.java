/*
 * Serializable search entry with an id, a keyword, an operation time and a type, each reached
 * through plain accessors.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 搜索模型
 */
public class Search implements Serializable {
    private String id, content, opTime; //id、关键词、操作时间
    private String type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getType() {//搜索类型
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a debug string from id, content and opTime only; type is left out, and a null field
     * prints as the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "Search{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", opTime='" + opTime + '\'' +
                '}';
    }
}
