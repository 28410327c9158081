/*
 * Holds a doctor listing record as a mutable, serializable bean: every scalar field is a String
 * read and written through a plain getter and setter, and two lists hold nested Goods and GoodsAt
 * records. No method validates, parses or converts anything, so counts, scores, fees and distances
 * stay in whatever text form the caller stored, and any arithmetic must parse them first. Each
 * setter keeps the reference it is given, including list references, so later changes to a stored
 * list show through the getter.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields that were never set read back as null, including both lists, so callers must check before
 * iterating or parsing. Because no serialVersionUID is declared, Java derives the serialization
 * identity from the class structure, so adding, removing or retyping a field makes previously
 * serialized instances unreadable.
 */
public class DoctorInfo implements Serializable {
    private String name;
    private String avatar;
    private String hospitalDistance;
    private String productName;
    private String compositeScore; //综合评分
    private String casesNumber;
    private String hospitalAlias;
    private String reserved;
    private String serviceFee;
    /**
     * appointGoodsCount is stored independently of appointGoods; nothing here keeps it equal to
     * the list's size.
     */
    private String appointGoodsCount;
    private String jobTitle;
    private String id;
    private String jobAge;
    private String introduction;
    private List<Goods> appointGoods;
    private List<GoodsAt> goodsAtProjects;

    public List<Goods> getAppointGoods() {
        return appointGoods;
    }

    public String getAppointGoodsCount() {
        return appointGoodsCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCasesNumber() {
        return casesNumber;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public List<GoodsAt> getGoodsAtProjects() {
        return goodsAtProjects;
    }

    public String getHospitalAlias() {
        return hospitalAlias;
    }

    public String getHospitalDistance() {
        return hospitalDistance;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getReserved() {
        return reserved;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getId() {
        return id;
    }

    public String getJobAge() {
        return jobAge;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Stores the caller's list as is; passing null clears it, and getAppointGoods then returns
     * null.
     */
    public void setAppointGoods(List<Goods> appointGoods) {
        this.appointGoods = appointGoods;
    }

    public void setAppointGoodsCount(String appointGoodsCount) {
        this.appointGoodsCount = appointGoodsCount;
    }

    public void setCasesNumber(String casesNumber) {
        this.casesNumber = casesNumber;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setGoodsAtProjects(List<GoodsAt> goodsAtProjects) {
        this.goodsAtProjects = goodsAtProjects;
    }

    public void setHospitalAlias(String hospitalAlias) {
        this.hospitalAlias = hospitalAlias;
    }

    public void setHospitalDistance(String hospitalDistance) {
        this.hospitalDistance = hospitalDistance;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJobAge(String jobAge) {
        this.jobAge = jobAge;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }
}
