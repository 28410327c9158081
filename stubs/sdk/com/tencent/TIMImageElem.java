/*
 * Stand-in for the Tencent IM (TIM) SDK: an image element, the local path of the image file.
 */
package com.tencent;

public class TIMImageElem extends TIMElem {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
