/*
 * Holds one picture address in either image or imageUrl, depending on which key the server
 * response used; readers may need to check both.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 一张图片
 */
public class ImageUrl implements Serializable {
    private String image;    /*图片地址*/
    private String imageUrl;    /*图片地址*/

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
