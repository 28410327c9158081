/*
 * Loads a doctor's main page data: the constructor stores doctorUserId in inputParams, the request
 * is a POST to "user/doctorMainPage", and fastjson maps the JSON reply onto DoctorMainInfo.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorMainInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 医生主页
 * 
 */
public class DoctorMainTask extends AbstractHttpTask<DoctorMainInfo> {

	public DoctorMainTask(Context activity, String doctorUserId) {
		super(activity);
		this.inputParams.put("doctorUserId", doctorUserId);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "user/doctorMainPage";
	}

	@Override
	public DoctorMainInfo parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorMainInfo.class);
	}

}
