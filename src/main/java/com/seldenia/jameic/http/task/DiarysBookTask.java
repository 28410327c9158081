/*
 * Requests one page of the diary book list with a POST to "diary/list" and parses the reply into a
 * DiaryBooKBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.diary.bean.DiaryBooKBean;

/**
 * 随便看看日记本列表
 * 
 */
public class DiarysBookTask extends AbstractHttpTask<DiaryBooKBean> {

	public DiarysBookTask(Context activity, int page) {
		super(activity);
		this.inputParams.put("pageNumber", page);
		// pageSize is hard-coded to 10; only the page number varies between calls.
		this.inputParams.put("pageSize", 10);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/list";
	}

	@Override
	public DiaryBooKBean parse(String jsonString) {
		return JSON.parseObject(jsonString, DiaryBooKBean.class);
	}

}
