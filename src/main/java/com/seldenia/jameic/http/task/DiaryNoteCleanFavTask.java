/*
 * Posts a diary id to "diary/delFav" and hands the reply back as the raw response string, leaving
 * any status checking to whoever receives it.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryNoteCleanFavTask extends AbstractHttpTask<String> {

	public DiaryNoteCleanFavTask(Context activity, String id) {
		super(activity);
		this.inputParams.put("id", id);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/delFav";
	}

	@Override
	public String parse(String jsonString) {
		return jsonString;
	}
}
