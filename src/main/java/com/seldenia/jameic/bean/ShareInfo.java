/*
 * Holds the title, content, image and link of something to share as received from the server, with
 * every field a String. Callers copy these values into a Share before sending them to a platform.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfo implements Serializable {
    private String content;    /*内容*/
    private String img;    /*图片*/
    private String title;    /*标题*/
    private String url;    /*链接*/

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
