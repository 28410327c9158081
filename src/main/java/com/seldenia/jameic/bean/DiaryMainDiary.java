/*
 * Summarizes a diary as Strings stored and returned as is: the creation time text, a detail count,
 * three image slots and an image count.
 */
package com.seldenia.jameic.bean;

public class DiaryMainDiary {
    private String createTimeString;
    private String diaryDetailNum;
    /**
     * There are exactly three fixed slots, and an empty slot is null.
     */
    private String img1;
    private String img2;
    private String img3;
    /**
     * Held apart from the slots, so this class does not keep imgNum in step with how many img
     * fields are filled.
     */
    private String imgNum;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getDiaryDetailNum() {
        return diaryDetailNum;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setDiaryDetailNum(String diaryDetailNum) {
        this.diaryDetailNum = diaryDetailNum;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }
}
