/*
 * Stand-in for the Tencent IM (TIM) SDK: a voice element. It holds the recording as bytes or as
 * a file path; getSound answers the bytes, read from the file when only the path was given.
 */
package com.tencent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TIMSoundElem extends TIMElem {
    private String path;
    private byte[] data;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Length in seconds. */
    public long getDuration() {
        return duration;
    }

    public void getSound(TIMValueCallBack<byte[]> callBack) {
        if (data != null) {
            callBack.onSuccess(data);
            return;
        }
        if (path == null) {
            callBack.onError(1, "no sound data");
            return;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            callBack.onError(1, e.getMessage());
            return;
        }
        callBack.onSuccess(bytes);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
