/*
 * Wraps the diaryTag list of LabelBean entries in one public field.
 */
package com.seldenia.jameic.bean;

import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.util.List;

public class DiaryTagListBean {
    public List<LabelBean> diaryTag;
}
