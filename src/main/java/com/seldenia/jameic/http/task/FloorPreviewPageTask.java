/*
 * Posts to "page/preview" without adding any fields and parses the JSON reply into a FloorPage,
 * the same type the other Floor tasks return.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 预览页面
 * 
 */
public class FloorPreviewPageTask extends AbstractHttpTask<FloorPage> {

	public FloorPreviewPageTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "page/preview";
	}

	@Override
	public FloorPage parse(String jsonString) {
		return JSON.parseObject(jsonString, FloorPage.class);
	}

}
