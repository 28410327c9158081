/*
 * Posts a diary id to "diary/fav"; parse returns the response text unchanged, so the caller must
 * read any success flag out of it.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryNoteFavTask extends AbstractHttpTask<String> {

	public DiaryNoteFavTask(Context activity, String id) {
		super(activity);
		this.inputParams.put("id", id);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/fav";
	}

	@Override
	public String parse(String jsonString) {
		return jsonString;
	}
}
