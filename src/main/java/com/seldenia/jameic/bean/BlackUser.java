/*
 * Describes one user on the blacklist as the server returns them, with every field held as a
 * String. Because it is Serializable, an entry can be passed whole to another screen.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 黑名单用户
 */
public class BlackUser implements Serializable {
    private String introduce;    /*个人简介*/
    /**
     * A String rather than a number, so a check against "1" needs no parsing; null or any other
     * value counts as female.
     */
    private String sex;    /*性别  1：男  其它：女*/
    private String userAvatar;    /*头像*/
    private String userId;    /*用户id*/
    private String userName;    /*昵称*/
    /**
     * Holds an icon address rather than a numeric level, so it is meant to be loaded as an image,
     * not compared.
     */
    private String vipLevel;    /*等级图标地址*/

    public String getIntroduce() {
        return introduce;
    }

    public String getSex() {
        return sex;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
