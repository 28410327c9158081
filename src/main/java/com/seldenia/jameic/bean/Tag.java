/*
 * Serializable holder for one review tag, with its id, its display name and a count, each read and
 * written through a plain getter and setter.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 评价标签
 */
public class Tag implements Serializable {
    private String tagId;    /*标签id*/
    private String tagName;    /*标签名称*/
    /**
     * The count is held as a string, not a number, so nothing here parses or range-checks it.
     */
    private String tagNum;    /*数量*/

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
    }
}
