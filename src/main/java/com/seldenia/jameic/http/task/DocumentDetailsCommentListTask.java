/*
 * Fetches a page of replies with a POST to "userReply/userReplyList", keyed by an item id and a
 * numeric type, and parses the reply into a DocumentCommentBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.diary.bean.DocumentCommentBean;

/**
 * 随便看看详情评价列表
 * 
 */
public class DocumentDetailsCommentListTask extends
		AbstractHttpTask<DocumentCommentBean> {
	/**
	 * Candidate values for type; the constructor sends whatever int it receives without checking
	 * it against these.
	 */
	public final static int TYPE_NOTE = 1;
	public final static int TYPE_DIARY = 2;
	public final static int TYPE_COMMENT = 3;

	public DocumentDetailsCommentListTask(Context activity, String id,
			int type, int pageNumber) {
		super(activity);
		this.inputParams.put("id", id);
		this.inputParams.put("type", type);
		this.inputParams.put("pageNumber", pageNumber);
		this.inputParams.put("pageSize", 10);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "userReply/userReplyList";
	}

	@Override
	public DocumentCommentBean parse(String jsonString) {
		return JSON.parseObject(jsonString, DocumentCommentBean.class);
	}

}
