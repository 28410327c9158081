/*
 * Holds pageId, name, creation time as text, a HomeDynamicTypeItem list under pageJson and a
 * PageItem list under top_header as a serializable bean. Accessors only store and return
 * references, so unset lists read back as null and stored lists are shared with the caller.
 */
package com.seldenia.jameic.bean;

import com.seldenia.jameic.bean.floor.HomeDynamicTypeItem;

import java.io.Serializable;
import java.util.List;

public class FloorPage implements Serializable {
    private String create_time;
    private String name;
    private String pageId;
    private List<HomeDynamicTypeItem> pageJson;
    private List<PageItem> top_header;

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }

    public List<HomeDynamicTypeItem> getPageJson() {
        return pageJson;
    }

    public List<PageItem> getTop_header() {
        return top_header;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageJson(List<HomeDynamicTypeItem> pageJson) {
        this.pageJson = pageJson;
    }

    public void setTop_header(List<PageItem> top_header) {
        this.top_header = top_header;
    }
}
