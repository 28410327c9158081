package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Models one diary entry by combining the diary's own text, images and counts with the doctor and
 * user shown beside it and a list of KeyValue tabs. Every field is a String except tab, and each
 * has a getter and setter that store or return it unchanged, with accessor names following the
 * field names, underscores included.
 */
public class Diary implements Serializable {
    private String beforeImg;
    private String content;
    /**
     * content and contentTxt are stored independently, so setting one leaves the other as it was.
     */
    private String contentTxt;
    /**
     * createTime and dateTime are two separate strings, and no shared format is enforced here.
     */
    private String createTime;
    private String dateTime;
    /**
     * Both id and diary_id exist and each is set on its own, so a caller must use the one its
     * source filled in.
     */
    private String diary_id;
    /**
     * Each of the four doctor fields is null until set.
     */
    private String doctorId;
    private String doctorImg;
    private String doctorLev;
    private String doctorName;
    private String id;
    private String newImg;
    /**
     * The three counts are text, so sorting or adding them needs a parse, and an unset count is
     * null, not "0".
     */
    private String praise_num;
    private String reply_num;
    /**
     * The only non-String field: getTab returns and setTab stores the list itself, so later edits
     * to that list show through this entry.
     */
    private List<KeyValue> tab;
    /**
     * Money is text as well, and no currency or number format is checked here.
     */
    private String total_money;
    /**
     * The user fields are likewise null until set, and userLev and userLevelUrl are separate, with
     * neither derived from the other.
     */
    private String userId;
    private String userImg;
    private String userLev;
    private String userLevelUrl;
    private String userName;
    private String views_num;

    public String getBeforeImg() {
        return beforeImg;
    }

    public String getContent() {
        return content;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDiary_id() {
        return diary_id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public String getDoctorLev() {
        return doctorLev;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getNewImg() {
        return newImg;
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

    public String getTotal_money() {
        return total_money;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserLev() {
        return userLev;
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

    public void setBeforeImg(String beforeImg) {
        this.beforeImg = beforeImg;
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

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDiary_id(String diary_id) {
        this.diary_id = diary_id;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public void setDoctorLev(String doctorLev) {
        this.doctorLev = doctorLev;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewImg(String newImg) {
        this.newImg = newImg;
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

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserLev(String userLev) {
        this.userLev = userLev;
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
