/*
 * Stand-in for the Tencent IM (TIM) SDK: a video element, the local path of the video file.
 */
package com.tencent;

public class TIMVideoElem extends TIMElem {
    private String videoPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
