/*
 * One piece of diary content to upload: a text, or a picture path with its width and height in
 * pixels, or a video address.
 */
package com.seldenia.jameic.view.diary.bean;

public class UpLoadDiaryBean {

    /**
     * text : 发布时间,内容
     * pictrue : 图片路径
     * width : 宽像素
     * height : 高像素
     * video : 视频地址
     */


    public String text;
    public String pictrue;
    public int width;
    public int height;
    public String video;

    public UpLoadDiaryBean() {
    }

    /**
     * The argument order puts video before width and height, which differs from the field order,
     * so callers must match this signature.
     */
    public UpLoadDiaryBean(String text, String pictrue, String video, int width, int height) {
        this.text = text;
        this.pictrue = pictrue;
        this.width = width;
        this.height = height;
        this.video = video;
    }

}
