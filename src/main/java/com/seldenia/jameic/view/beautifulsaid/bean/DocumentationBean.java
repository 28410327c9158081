/*
 * Holds one page of documentation entries: the channel, the current, last and next page numbers,
 * and the result list. Each entry carries its author, text, before and after images, counts kept
 * as strings, and its tags as id and name pairs.
 */
package com.seldenia.jameic.view.beautifulsaid.bean;

import java.util.List;

public class DocumentationBean {

    public int channel;
    public int thisPageNumber;
    public int lastPageNumber;
    public int nextPageNumber;
    public List<DocumentationListBean> result;

    public static class DocumentationListBean {

        public String id;
        public String userName;
        public String userImg;
        public String content;
        public String beforeImg;
        public String newImg;
        public String views_num;
        public String praise_num;
        public String reply_num;
        public String createTime;
        public List<DocumentationDabelBean> tab;
        public static class DocumentationDabelBean {
            public String id;
            public String name;
        }
    }
}
