/*
 * Holds one page of evaluations: score strings for composite, effect, environment, major and
 * service, the GoodsComent list, the Tag list, lastPageNumber and totalCount. Every accessor
 * stores or returns its value as is, with no parsing or copying.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ComentGroup implements Serializable {
    /**
     * Scores are strings, so any numeric use must parse them and handle null when they are unset.
     */
    private String compositeScore;
    private String effect;
    private String environment;
    private List<GoodsComent> evaluateList;
    /**
     * Both counters are ints and read 0 before they are set, which a caller cannot tell apart from
     * a real zero.
     */
    private int lastPageNumber;
    private String major;
    private String service;
    private List<Tag> tagList;
    private int totalCount;

    public String getCompositeScore() {
        return compositeScore;
    }

    public String getEffect() {
        return effect;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Returns the stored list, which is null if it was never set.
     */
    public List<GoodsComent> getEvaluateList() {
        return evaluateList;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public String getMajor() {
        return major;
    }

    public String getService() {
        return service;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setEvaluateList(List<GoodsComent> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
