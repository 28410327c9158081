/*
 * An ImageView that also carries a local path and a remote url, which callers set and read;
 * RichEditor.addMedia, for example, stores the video url in url for video blocks.
 */
package com.seldenia.jameic.view.diary.richtext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带数据的图片：absolutePath 为本地（或封面）路径，url 为服务器上的地址（视频时为视频地址）
 */
public class DataImageView extends ImageView {
    private String absolutePath;
    private String url;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
