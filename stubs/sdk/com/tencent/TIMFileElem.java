/*
 * Stand-in for the Tencent IM (TIM) SDK: a file element, the local path of the file and the
 * name it is shown by.
 */
package com.tencent;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
