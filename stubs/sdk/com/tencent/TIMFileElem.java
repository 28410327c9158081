/*
 * Stand-in for the Tencent IM (TIM) SDK: a file element, the local path of the file and the
 * name it is shown by. Nothing here sends or receives files, so both stay null.
 */
package com.tencent;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
