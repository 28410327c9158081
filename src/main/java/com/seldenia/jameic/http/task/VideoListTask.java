/*
 * Builds a POST request for one page of videos and parses the JSON reply into a VideoBean with
 * fastjson. The two constructors differ only in whether a tag filter is added to the inherited
 * inputParams.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.VideoBean;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 视频列表
 */

public class VideoListTask extends AbstractHttpTask<VideoBean> {

    public VideoListTask(Context context, int pageNum, int pageSize) {
        super(context);
        inputParams.put("pageNumber", pageNum);
        inputParams.put("pageSize", pageSize);
    }

    /**
     * Sends the same paging keys as the first constructor, plus labelId under the tagId key to
     * narrow the list to one tag.
     */
    public VideoListTask(Context context, String labelId, int pageNum, int pageSize) {
        super(context);
        inputParams.put("tagId", labelId);
        inputParams.put("pageNumber", pageNum);
        inputParams.put("pageSize", pageSize);
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/videoList";
    }

    @Override
    public VideoBean parse(String s) {
        // Maps the reply text straight onto VideoBean; no status check is done here.
        return JSON.parseObject(s, VideoBean.class);
    }
}
