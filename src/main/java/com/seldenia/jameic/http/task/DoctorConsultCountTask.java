/*
 * Posts a doctorUserId to "user/doctorConsultCount" and returns the reply as raw text, so the
 * caller must parse any counts out of the JSON itself.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 咨询情况
 * 
 */
public class DoctorConsultCountTask extends AbstractHttpTask<String> {

	public DoctorConsultCountTask(Context activity, String doctorUserId) {
		super(activity);
		this.inputParams.put("doctorUserId", doctorUserId);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "user/doctorConsultCount";
	}

	@Override
	public String parse(String jsonString) {
		return jsonString;
	}

}
