/*
 * Sends a POST to "doctor/doctorsAreGoodAt" and parses the JSON reply into a DoctorInfo; the
 * constructor adds no fields of its own to inputParams, so no caller input shapes the request.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 美容类别名称
 * 
 */
public class DiaryRankingsTypeTask extends AbstractHttpTask<DoctorInfo> {

	public DiaryRankingsTypeTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "doctor/doctorsAreGoodAt";
	}

	@Override
	public DoctorInfo parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorInfo.class);
	}

}
