/*
 * Fetches a filtered page of diaries by POSTing product, product type, diary tag, diary type,
 * doctor and paging to diary/beautifulDiaryList, parsing into DiaryGroup.
 * BeautifulSaidDiaryListTask uses the same path with city, product type and diary type and parses
 * into DiaryListGroup, so results from the two are different types.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryListTask extends AbstractHttpTask<DiaryGroup> {

    /**
     * Argument names differ from keys in places: diary_type goes out as diaryType, doctor_id as
     * doctorId.
     */
    public DiaryListTask(Context context, String product_id, String product_type_id, String product_type_diary_tag_id, String diary_type, String doctor_id, int pageNumber, int pageSize
    ) {
        super(context);
        // The first three keys keep the snake_case names of their arguments.
        inputParams.put("product_id", product_id);
        inputParams.put("product_type_id", product_type_id);
        inputParams.put("product_type_diary_tag_id", product_type_diary_tag_id);
        inputParams.put("diaryType", diary_type);
        inputParams.put("doctorId", doctor_id);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/beautifulDiaryList";
    }

    @Override
    public DiaryGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DiaryGroup.class);
    }

}
