/*
 * Holds the user shown on a diary, with plain accessors: id, image, userLev, level URL, name and
 * an isAttention flag.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class DiaryMainUser implements Serializable{
    private String userId;
    private String userImg;
    /**
     * userLev and userLevelUrl are separate fields, and setting one leaves the other untouched.
     */
    private String userLev;
    private String userName;
    /**
     * The only non-String field; it is read through isAttention() and reads false until
     * setIsAttention is called.
     */
    private boolean isAttention;
    private String userLevelUrl;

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

    public boolean isAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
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

}
