/*
 * Combines five parts of one diary record: the DiaryMainDiary, the KeyValue product types, the
 * DiaryMainEvaluate, the DiaryMainGoods and the DiaryMainUser. Each part is held by reference and
 * returned exactly as stored.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class DiaryMain implements Serializable{
    private DiaryMainDiary diary;
    private List<KeyValue> diaryProductType;
    private DiaryMainEvaluate ordersEvaluation;
    private DiaryMainGoods product;
    private DiaryMainUser user;

    /**
     * This read accessor has no get prefix, unlike its setter setDiaryProductType, so callers must
     * use diaryProductType() by that exact name.
     */
    public List<KeyValue> diaryProductType() {
        return diaryProductType;
    }

    public DiaryMainDiary getDiary() {
        return diary;
    }

    public DiaryMainEvaluate getOrdersEvaluation() {
        return ordersEvaluation;
    }

    public DiaryMainGoods getProduct() {
        return product;
    }

    public DiaryMainUser getUser() {
        return user;
    }

    public void setDiary(DiaryMainDiary diary) {
        this.diary = diary;
    }

    public void setDiaryProductType(List<KeyValue> diaryProductType) {
        this.diaryProductType = diaryProductType;
    }

    public void setOrdersEvaluation(DiaryMainEvaluate ordersEvaluation) {
        this.ordersEvaluation = ordersEvaluation;
    }

    public void setProduct(DiaryMainGoods product) {
        this.product = product;
    }

    public void setUser(DiaryMainUser user) {
        this.user = user;
    }
}
