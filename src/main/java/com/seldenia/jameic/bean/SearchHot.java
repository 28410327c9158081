/*
 * Hot-search node: hotKeys is a list of SearchHot itself, so each entry can carry its own nested
 * hotKeys, and both fields are null until set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热搜标签模型
 */
public class SearchHot implements Serializable {
    private List<SearchHot> hotKeys; //热搜关键词
    private String name; //搜索名称

    public List<SearchHot> getHotKeys() {
        return hotKeys;
    }

    public String getName() {
        return name;
    }

    public void setHotKeys(List<SearchHot> hotKeys) {
        this.hotKeys = hotKeys;
    }

    public void setName(String name) {
        this.name = name;
    }
}
