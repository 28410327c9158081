/*
 * Requests a filtered page of diaries by POSTing city, product type, diary type and paging to
 * diary/beautifulDiaryList, parsing the reply into DiaryListGroup. DiaryListTask posts to the same
 * path with other filters and parses into DiaryGroup instead.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryListGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BeautifulSaidDiaryListTask extends AbstractHttpTask<DiaryListGroup> {

    public BeautifulSaidDiaryListTask(Context context, String cityId, String productTypeId, String diaryType, int pageNumber, int pageSize
    ) {
        super(context);
        // The cityId argument is sent under the key city, not cityId.
        inputParams.put("city", cityId);
        inputParams.put("product_type_id", productTypeId);
        inputParams.put("diaryType", diaryType);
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
    public DiaryListGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DiaryListGroup.class);
    }

}
