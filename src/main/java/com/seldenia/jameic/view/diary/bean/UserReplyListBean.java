/*
 * One nested reply under a comment, with author, target user name, time, text, praise count and
 * type, all held as strings.
 */
package com.seldenia.jameic.view.diary.bean;

public class UserReplyListBean {

    public String userImg;
    public String praise_num;
    public String reply_time;
    public String userName;
    public String content;
    public String type;
    public String userId;
    public String id;
    public String toUserName;
}
