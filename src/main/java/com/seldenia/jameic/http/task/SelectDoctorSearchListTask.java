/*
 * POSTs to doctor/searchDoctor with no parameters of its own and parses the reply into
 * DoctorGroup, the same result type SelectDoctorListTask uses.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class SelectDoctorSearchListTask extends AbstractHttpTask<DoctorGroup> {
    /**
     * No search term or paging keys are set here.
     */
    public SelectDoctorSearchListTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "doctor/searchDoctor";
    }

    @Override
    public DoctorGroup parse(String data) {
        return JSON.parseObject(data, DoctorGroup.class);
    }
}
