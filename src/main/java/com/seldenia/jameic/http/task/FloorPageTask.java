/*
 * Requests the page layout from "page/homePage" by POST, sending no fields of its own, and lets
 * fastjson map the reply onto a FloorPage object.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 首页
 * 
 */
public class FloorPageTask extends AbstractHttpTask<FloorPage> {

	public FloorPageTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "page/homePage";
	}

	@Override
	public FloorPage parse(String jsonString) {
		return JSON.parseObject(jsonString, FloorPage.class);
	}

}
