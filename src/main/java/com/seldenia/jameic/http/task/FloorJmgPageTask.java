/*
 * Sends a POST with no fields of its own to "page/jmgPage" and maps the JSON reply onto FloorPage,
 * the same result type the other Floor tasks parse into.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * jmg 页面
 * 
 */
public class FloorJmgPageTask extends AbstractHttpTask<FloorPage> {

	public FloorJmgPageTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "page/jmgPage";
	}

	@Override
	public FloorPage parse(String jsonString) {
		return JSON.parseObject(jsonString, FloorPage.class);
	}

}
