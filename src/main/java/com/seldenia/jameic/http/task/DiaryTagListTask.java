package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryTagListBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryTagListTask extends AbstractHttpTask<DiaryTagListBean> {

	/**
	 * Argument order is diaryId, then tagName; both are strings, so swapping them still compiles and
	 * callers must keep this order.
	 */
	public DiaryTagListTask(Context activity, String diaryId,String tagName) {
		super(activity);
		this.inputParams.put("tagName", tagName);
		this.inputParams.put("diaryId", diaryId);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/diaryTagList";
	}

	@Override
	public DiaryTagListBean parse(String jsonString) {
		return JSON.parseObject(jsonString, DiaryTagListBean.class);
	}

}
