/*
 * One video post as public fields; counts such as views_num, reply_num and praise_num are text, so
 * numeric sorting needs parsing, while tab holds LabelBean tags.
 */
package com.seldenia.jameic.bean;

import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.util.List;

public class VideoListBean {

    public String id;
    public int type;
    public String userId;
    public String userName;
    public String postName;
    public String content;
    public String contentTxt;
    public String userImg;
    public String userLev;
    public String views_num;
    public String reply_num;
    public String praise_num;
    public String createTime;
    public List<LabelBean> tab;
    public String userLevelUrl;
}
