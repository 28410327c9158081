/*
 * Holds one user's profile and session data: id, avatar, phone, name, sex, balance, a token, the
 * tim-prefixed identity and signature fields the comments tie to cloud messaging, onboarding
 * flags, and a saved address with coordinates. Each field is private, with a getter and setter
 * that return or store it unchanged and no validation. Java serialization writes the fields as
 * they stand, since none is marked transient.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class User implements Serializable {

    private String uid; //用户id
    private String avatar; //头像
    private String phone;
    private boolean sex;//性别
    private String name;//姓名
    /**
     * An int, not a boolean: unset reads as 0, and this class gives no meaning to other values.
     */
    private int isBindPhone;

    /**
     * 账户余额
     */
    private double balance;
    /**
     * 云通讯id
     */
    private String timIdentifier;
    /**
     *  云通讯昵称
     */
    private String timNick;

    /**
     * 云通讯头像
     */
    private String timAvatar;

    /**
     * 云通讯签名
     */
    private String timSig;
    /**
     * 签名秘钥的生成时间
     */
    private String timSigTime;

    private String token;//用户token

    private int userType;//用户类型

    /**
     * Like isGuide below, an int flag that reads 0 until set.
     */
    private int isPick;//是否选过关注列表

    private int isGuide;//是否已经引导过

    private String pwd;
    private String address;//地址

    /**
     * Coordinates are kept as text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text such as "abc", so check before parsing.
     */
    private String addLongitude;//经度

    private String addLatitude;//纬度

    private boolean userTimNoticeOpen;//是否开启云通讯通知

    public boolean isUserTimNoticeOpen() {
        return userTimNoticeOpen;
    }

    public void setUserTimNoticeOpen(boolean userTimNoticeOpen) {
        this.userTimNoticeOpen = userTimNoticeOpen;
    }

    public String getAddLongitude() {
        return addLongitude;
    }

    public void setAddLongitude(String addLongitude) {
        this.addLongitude = addLongitude;
    }

    public String getAddLatitude() {
        return addLatitude;
    }

    public void setAddLatitude(String addLatitude) {
        this.addLatitude = addLatitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Balance is a double, so decimal amounts are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3; round before showing or comparing.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Which value of sex means which is not fixed by this class; it reads false when unset.
     */
    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }


    public String getTimIdentifier() {
        return timIdentifier;
    }

    public void setTimIdentifier(String timIdentifier) {
        this.timIdentifier = timIdentifier;
    }

    public String getTimNick() {
        return timNick;
    }

    public void setTimNick(String timNick) {
        this.timNick = timNick;
    }

    public String getTimAvatar() {
        return timAvatar;
    }

    public void setTimAvatar(String timAvatar) {
        this.timAvatar = timAvatar;
    }

    public String getTimSig() {
        return timSig;
    }

    /**
     * Each tim setter stores its value on its own; nothing here keeps timSig and timSigTime in
     * step, so a caller updating one must update the other itself.
     */
    public void setTimSig(String timSig) {
        this.timSig = timSig;
    }

    public String getTimSigTime() {
        return timSigTime;
    }

    public void setTimSigTime(String timSigTime) {
        this.timSigTime = timSigTime;
    }

    /**
     * Builds a one-line summary of selected fields only; the avatar field is printed under the
     * label head, so the text shows head=... rather than avatar=.
     */
    @Override
    public String toString() {
        return "User{" +
                "uid='" + uid + '\'' +
                ", head='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", name='" + name + '\'' +
                ", token='" + token + '\'' +
                ", timIdentifier='" + timIdentifier + '\'' +
                ", timSig='" + timSig + '\'' +
                ", isGuide=" + isGuide +
                ", isPick=" + isPick +
                '}';
    }
}
