/*
 * Loads one page of notes for a tag from diary/postListByTag by POST, with tagId, pageNumber and
 * pageSize as its three parameters. The JSON body is parsed into NoteGroup with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/*按标签获取笔记列表*/
public class LableNoteGroupTask extends AbstractHttpTask<NoteGroup> {

    public LableNoteGroupTask(Context context, String tagId,int pageNumber,int pageSize){
        super(context);
        this.inputParams.put("tagId",tagId);
        this.inputParams.put("pageNumber",pageNumber);
        this.inputParams.put("pageSize",pageSize);
    }
    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/postListByTag";
    }

    @Override
    public NoteGroup parse(String response) {
        return JSON.parseObject(response,NoteGroup.class);
    }
}
