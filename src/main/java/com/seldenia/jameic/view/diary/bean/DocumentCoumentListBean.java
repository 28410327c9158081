/*
 * One top-level comment: its author, time, text and counts, plus a nested list of replies to it.
 * isPassCert and type are ints, while the counts are strings.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class DocumentCoumentListBean {

    public int isPassCert;
    public String userImg;
    public String praise_num;
    public String reply_num;
    public String reply_time;
    public String userName;
    public String content;
    public int type;
    public String userId;
    public String id;
    public String toUserName;
    public List<UserReplyListBean> userReplyList;

}
