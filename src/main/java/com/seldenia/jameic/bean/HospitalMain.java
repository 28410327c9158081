/*
 * Holds the details of one hospital as plain fields with getters and setters. These cover text and
 * count values kept as strings, a certification flag, and three lists of ImageUrl and KeyValue
 * entries. No method computes or checks anything: each setter stores its argument as given, null
 * included, and each getter returns it. Because the class implements Serializable, every non-null
 * field value must itself be serializable at runtime for the object to serialize, including list
 * implementations and their elements.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalMain implements Serializable {

    /**
     * This count, like caseNum, reservationNum and reviewNum, is kept as a string, so any
     * arithmetic or sorting needs the caller to parse it first.
     */
    private String advisoryNum;
    private String businessTime;
    private String caseNum;
    /**
     * The score is held as text and is never parsed or bounded in this class.
     */
    private String compositeScore;
    private String detailAddress;
    private String effect;
    private String environment;
    private String headImage;
    /**
     * Holds the very list passed to setHospitalImages and hands the same reference back, so
     * changes made through either side show in this object.
     */
    private List<ImageUrl> hospitalImages;
    /**
     * Services and product types share the KeyValue element type, so only the field that holds a
     * list tells them apart.
     */
    private List<KeyValue> hospitalServices;
    private String introduction;
    /**
     * False on a new object until setIsCertify is called.
     */
    private boolean isCertify;
    private String major;
    private String name;
    private List<KeyValue> productTypes;
    private String reservationNum;
    private String reviewNum;
    private String service;
    private String telephone;

    public String getAdvisoryNum() {
        return advisoryNum;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEffect() {
        return effect;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<ImageUrl> getHospitalImages() {
        return hospitalImages;
    }

    public List<KeyValue> getHospitalServices() {
        return hospitalServices;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMajor() {
        return major;
    }

    public String getName() {
        return name;
    }

    public List<KeyValue> getProductTypes() {
        return productTypes;
    }

    public String getReservationNum() {
        return reservationNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getService() {
        return service;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Getter for the flag keeps the is prefix, so it is isCertify() and not getIsCertify().
     */
    public boolean isCertify() {
        return isCertify;
    }

    public void setAdvisoryNum(String advisoryNum) {
        this.advisoryNum = advisoryNum;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Stores the caller's list without copying; passing null makes getHospitalImages return null.
     */
    public void setHospitalImages(List<ImageUrl> hospitalImages) {
        this.hospitalImages = hospitalImages;
    }

    public void setHospitalServices(List<KeyValue> hospitalServices) {
        this.hospitalServices = hospitalServices;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The setter keeps the field's is prefix while the getter is isCertify(), so the two names do
     * not match one bean property name.
     */
    public void setIsCertify(boolean isCertify) {
        this.isCertify = isCertify;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductTypes(List<KeyValue> productTypes) {
        this.productTypes = productTypes;
    }

    public void setReservationNum(String reservationNum) {
        this.reservationNum = reservationNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
