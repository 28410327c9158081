/*
 * Adds nothing to JZVideoPlayerStandard beyond its two standard view constructors, so it can be
 * created from code or from XML.
 */
package com.seldenia.jameic.view.diary.richtext.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * 日记、帖子里的视频播放器：封面放在 thumbImageView，setUp 视频地址后 startVideo 播放
 */
public class DataVideoView extends JZVideoPlayerStandard {

    public DataVideoView(Context context) {
        super(context);
    }

    public DataVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
