/*
 * Removes one doctor from the view history by POSTing to doctor/delDoctorView and returns the raw
 * reply.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class DeleteBrowseRecordsDoctorListTask extends AbstractHttpTask<String> {

    public DeleteBrowseRecordsDoctorListTask(Context context, String id) {
        super(context);
        // The generic id argument is sent under the key doctorId.
        inputParams.put("doctorId", id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "doctor/delDoctorView";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
