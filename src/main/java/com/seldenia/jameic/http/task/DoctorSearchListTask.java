/*
 * Posts a productId to "doctor/searchDoctor" and parses the reply into a DoctorGroup; it sends no
 * pageNumber or pageSize, unlike DoctorListTask, which returns the same DoctorGroup type from a
 * paged request.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 找单位医生列表（未分页）
 * 
 */
public class DoctorSearchListTask extends AbstractHttpTask<DoctorGroup> {

	public DoctorSearchListTask(Context activity, String productId) {
		super(activity);
		this.inputParams.put("productId", productId);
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
	public DoctorGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorGroup.class);
	}

}
