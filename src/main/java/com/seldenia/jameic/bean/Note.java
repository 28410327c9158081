/*
 * Holds one diary post: its id, content with and without formatting, creation time, KeyValue tags,
 * and like, view and reply counts as strings. It also holds the author's id, name, image and level
 * link, a title and an image list. Every field is private with a getter and setter except userId,
 * which is public with neither, so code reads and writes it directly.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class Note implements Serializable {

    private String id;
    /**
     * content and contentTxt are set separately, and nothing here keeps them in step.
     */
    private String content;/*日记内容*/
    private String contentTxt;/*日记内容 无格式*/
    private String createTime;/*创建时间*/
    private List<KeyValue> tab;/*日记标签*/
    /**
     * The counts are strings, so changing one means parsing, adding and storing text back; no
     * method here does that.
     */
    private String praise_num;/*点赞次数*/
    private String views_num;/*查看次数*/
    private String reply_num;/*评论个数*/
    public String userId;/*用户的 uId*/
    private String userLevelUrl;
    /**
     * A list of plain strings kept by reference, so it stays null unless set.
     */
    private List<String> imgArray;
    private String userImg;
    private String userName;
    private String postName;/*内容标题*/

    public String getContent() {
        return content;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgArray() {
        return imgArray;
    }

    public String getPostName() {
        return postName;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public List<KeyValue> getTab() {
        return tab;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserLevelUrl() {
        return userLevelUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getViews_num() {
        return views_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgArray(List<String> imgArray) {
        this.imgArray = imgArray;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setTab(List<KeyValue> tab) {
        this.tab = tab;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserLevelUrl(String userLevelUrl) {
        this.userLevelUrl = userLevelUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViews_num(String views_num) {
        this.views_num = views_num;
    }
}
