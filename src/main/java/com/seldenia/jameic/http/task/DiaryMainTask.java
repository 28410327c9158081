/*
 * Fetches one diary by id: the constructor puts the id into inputParams, the overrides give POST
 * and the relative path "diary/show", and parse maps the JSON reply onto DiaryMain with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryMain;
import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryMainTask extends AbstractHttpTask<DiaryMain> {

	public DiaryMainTask(Context activity, String id) {
		super(activity);
		this.inputParams.put("id", id);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/show";
	}

	@Override
	public DiaryMain parse(String jsonString) {
		return JSON.parseObject(jsonString, DiaryMain.class);
	}

}
