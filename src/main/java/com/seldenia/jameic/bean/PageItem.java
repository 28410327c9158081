/*
 * Serializable holder of an id, an online marker and a remark, each set and read through plain
 * accessors with no checks.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class PageItem implements Serializable {
    /**
     * onLine is a String, not a boolean; its text is returned exactly as stored.
     */
    private String id,onLine; //id-检测内容id，onLine-是否在线
    private String remark; // 说明

    public String getId() {
        return id;
    }

    public String getOnLine() {
        return onLine;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
