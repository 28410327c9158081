/*
 * Holds thirteen text fields describing one comment entry as a mutable, serializable bean,
 * covering the author name and image, the text and its time, several scores and counters for
 * views, replies and praise. Every accessor only stores or returns its field, so no value is
 * parsed, ranged or checked here, and unset fields read back as null.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * Because every field is a String, counters such as browseNum, replyNum and praiseNum must be
 * parsed before any comparison or increment; compared as strings, "10" sorts before "9".
 */
public class GoodsComent implements Serializable {
    private String evaluateTime;
    private String effect;
    private String browseNum;
    private String userImg;
    private String evaluateInfo;
    private String replyNum;
    private String comprehensive;
    private String userName;
    private String id;
    /**
     * maior is handled exactly like the other text fields, with no transformation in getMaior or
     * setMaior.
     */
    private String maior;
    private String environment;
    private String praiseNum;
    private String service;

    public String getBrowseNum() {
        return browseNum;
    }

    public String getComprehensive() {
        return comprehensive;
    }

    public String getEffect() {
        return effect;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getId() {
        return id;
    }

    public String getMaior() {
        return maior;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getService() {
        return service;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setComprehensive(String comprehensive) {
        this.comprehensive = comprehensive;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaior(String maior) {
        this.maior = maior;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
