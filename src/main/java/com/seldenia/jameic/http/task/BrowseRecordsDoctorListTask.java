/*
 * Fetches a page of doctors from doctor/browseDoctorList via POST and parses the reply into
 * DoctorGroup. The four-argument constructor fills every key and writes an empty hospitalId; the
 * five-argument one delegates to it and then overwrites hospitalId, so both send the same set of
 * keys.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BrowseRecordsDoctorListTask extends AbstractHttpTask<DoctorGroup> {

    public BrowseRecordsDoctorListTask(Context context, int child_pos, int pageNumber, int pageSize) {
        super(context);
        inputParams.put("pageNumber", pageNumber);
        // child_pos is sent under the key mark, as given.
        inputParams.put("mark", child_pos);
        // hospitalId is sent empty unless the hospital's constructor below sets it.
        inputParams.put("hospitalId", "");
        inputParams.put("pageSize", pageSize);
    }

    /** The doctors of one hospital. */
    public BrowseRecordsDoctorListTask(Context context, int child_pos, int pageNumber, int pageSize, String hospitalId) {
        this(context, child_pos, pageNumber, pageSize);
        // Runs after this(...), so it replaces the empty string the delegate stored under the same
        // key.
        inputParams.put("hospitalId", hospitalId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "doctor/browseDoctorList";
    }

    @Override
    public DoctorGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, DoctorGroup.class);
    }

}
