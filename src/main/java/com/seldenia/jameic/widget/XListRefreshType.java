package com.seldenia.jameic.widget;

/**
 * 列表的加载方式: ON_PULL_REFRESH loads page 1 again and replaces the rows, ON_LOAD_MORE asks
 * for the next page and appends it. The screens pass it to their load method and, when the
 * answer comes, stop the matching XListView indicator (onRefreshComplete / onLoadMoreComplete).
 */
public enum XListRefreshType {
    ON_PULL_REFRESH,
    ON_LOAD_MORE
}
