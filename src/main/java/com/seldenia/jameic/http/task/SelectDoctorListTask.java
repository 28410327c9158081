/*
 * Lists doctors a page at a time with a POST to doctor/dailyDoctorSelect, optionally filtered by
 * one criterion, and parses the result into DoctorGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class SelectDoctorListTask extends AbstractHttpTask<DoctorGroup> {
    public SelectDoctorListTask(Context context, int type, int value, int pageNumber) {
        super(context);
        // type picks which key carries value: 2 sends appointment, 3 sends score and 4 sends
        // serviceCharge. Any other type sends no filter. For example, type 3 with value 5 sends
        // score=5 plus the paging keys.
        if (type == 2) {
            inputParams.put("appointment", value);
        } else if (type == 3) {
            inputParams.put("score", value);
        } else if (type == 4) {
            inputParams.put("serviceCharge", value);
        }
        inputParams.put("pageNumber", pageNumber);
        // Page size is fixed at 10.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "doctor/dailyDoctorSelect";
    }

    @Override
    public DoctorGroup parse(String data) {
        return JSON.parseObject(data, DoctorGroup.class);
    }
}
