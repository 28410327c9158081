/*
 * A general id-and-name pair that is shared by tags, services and search history. Because it is
 * Serializable, it can be passed in an Intent. The icon and firstId fields are only filled for the
 * lists that send them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * id 和名称，用于标签、服务、搜索记录等
 */
public class KeyValue implements Serializable {
    private String firstId;    /*分类id*/
    private String icon;    /*图标*/
    private String id;    /*id*/
    private String name;    /*名称*/

    public String getFirstId() {
        return firstId;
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

    public void setFirstId(String firstId) {
        this.firstId = firstId;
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
}
