/*
 * Wraps a list of DiaryMainDetail entries, and the getter returns that stored list itself, or null
 * before it is set.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class DiaryMainDetailGroup {
    private List<DiaryMainDetail> diaryDetail;

    public List<DiaryMainDetail> getDiaryDetail() {
        return diaryDetail;
    }

    public void setDiaryDetail(List<DiaryMainDetail> diaryDetail) {
        this.diaryDetail = diaryDetail;
    }
}
