/*
 * Loads one detail record by id: the constructor puts id into inputParams, getUrl gives
 * "diary/showDetail" for a POST, and parse turns the JSON reply into a DocumentDetailsBean with
 * fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.diary.bean.DocumentDetailsBean;

/**
 * 随便看看详情
 * 
 */
public class DocumentDetailsTask extends AbstractHttpTask<DocumentDetailsBean> {

	public DocumentDetailsTask(Context activity, String id) {
		super(activity);
		this.inputParams.put("id", id);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/showDetail";
	}

	@Override
	public DocumentDetailsBean parse(String jsonString) {
		return JSON.parseObject(jsonString, DocumentDetailsBean.class);
	}

}
