/*
 * Stand-in for the Tencent IM (TIM) SDK: a voice element. It holds the recording as bytes or as
 * a file path; getSound answers the bytes, read from the file when only the path was given.
 */
package com.tencent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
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
