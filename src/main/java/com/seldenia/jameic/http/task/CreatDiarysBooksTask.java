/*
 * Creates a diary by POSTing surgery time, diary tag, order, doctor, hospital and three image
 * values to diary/diaryCreate; parse returns the raw reply string.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class CreatDiarysBooksTask extends AbstractHttpTask<String> {

    // 日记

    public CreatDiarysBooksTask(Context context, String surgeryTime, String productTypeDiaryTagId, String ordersId, String doctorId, String hospitalId, String img1, String img2, String img3) {
        super(context);
        // The first two keys are snake_case and the id keys camelCase; each key is sent exactly as
        // written here.
        inputParams.put("surgery_time", surgeryTime);
        inputParams.put("product_type_diary_tag_id", productTypeDiaryTagId);
        inputParams.put("ordersId", ordersId);
        inputParams.put("doctorId", doctorId);
        inputParams.put("hospitalId", hospitalId);
        // Each image slot is stored as passed, with no check.
        inputParams.put("img1", img1);
        inputParams.put("img2", img2);
        inputParams.put("img3", img3);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/diaryCreate";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
