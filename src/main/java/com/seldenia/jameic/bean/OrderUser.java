/*
 * Holds a user's headImg and nikename as text; Order and OrderDetail each keep one of these.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class OrderUser implements Serializable {
    private String headImg;
    private String nikename;

    public String getHeadImg() {
        return headImg;
    }

    public String getNikename() {
        return nikename;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }
}
