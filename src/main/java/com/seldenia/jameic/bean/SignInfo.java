/*
 * Carries sign-in data: an image, two text lines, a running points total, the sign-in day with a
 * list of lower texts, a prize list with a prize id and position, a scrolling log, and two flags.
 * Every getter returns its field as set and every setter overwrites it, with no checks or copies.
 * Java serialization of an instance succeeds only if the stored lists and their IntegralPrizeInfo
 * elements are themselves serializable.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到
 */
public class SignInfo implements Serializable {
    /**
     * 签到图片
     */
    private String upImg;
    /**
     * 连接文字
     */
    private String signDesc1;
    /**
     * 提示文字
     */
    private String signDesc2;
    /**
     * 连续积分
     */
    private String totalIntegral;
    /**
     * 签到日期
     */
    private String day;
    /**
     * 下部文字集合
     */
    private List<String> days;
    /**
     * 奖品列表
     */
    private List<IntegralPrizeInfo>prizes;
    /**
     * 中奖id
     */
    private String prizeId;
    /**
     * 位置
     */
    private int location;
    /**
     * 滚动日志
     */
    private List<String>rollList;

    /**
     * 签到
     */
    private boolean isSign;

    /**
     * Stays false until setSignRemind(true) is called; reading it never changes it.
     */
    private boolean signRemind;

    public boolean isSignRemind() {
        return signRemind;
    }

    public void setSignRemind(boolean signRemind) {
        this.signRemind = signRemind;
    }

    /**
     * Hands back the stored list itself, so a caller's edits show up in this bean; null when never
     * set.
     */
    public List<String> getRollList() {
        return rollList;
    }

    public void setRollList(List<String> rollList) {
        this.rollList = rollList;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    /**
     * An unset location reads as 0, so a caller cannot tell "never set" from a real 0.
     */
    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public List<IntegralPrizeInfo> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<IntegralPrizeInfo> prizes) {
        this.prizes = prizes;
    }

    /**
     * Kept as text; summing or comparing needs a parse, and Integer.parseInt throws on null or
     * non-numeric input.
     */
    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public boolean isSign() {
        return isSign;
    }

    /**
     * The setter is setIsSign while the getter is isSign(), so JavaBeans introspection reports
     * them as two properties, sign and isSign; keep both names if callers use either.
     */
    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public String getUpImg() {
        return upImg;
    }

    public void setUpImg(String upImg) {
        this.upImg = upImg;
    }

    public String getSignDesc1() {
        return signDesc1;
    }

    public void setSignDesc1(String signDesc1) {
        this.signDesc1 = signDesc1;
    }

    public String getSignDesc2() {
        return signDesc2;
    }

    public void setSignDesc2(String signDesc2) {
        this.signDesc2 = signDesc2;
    }
}
