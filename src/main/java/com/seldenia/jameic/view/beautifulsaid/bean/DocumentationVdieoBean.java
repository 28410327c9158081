/*
 * Holds one page of video entries in the same shape as DocumentationBean: the channel, the page
 * numbers and the result list. Each entry has a single vdieo string in place of before and after
 * images, plus counts kept as strings and id and name tags.
 */
package com.seldenia.jameic.view.beautifulsaid.bean;

import java.util.List;

public class DocumentationVdieoBean {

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
        public String vdieo;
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
