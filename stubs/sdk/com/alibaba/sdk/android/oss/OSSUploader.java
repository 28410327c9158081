/*
 * Stand-in for the Aliyun OSS SDK's upload. There is no bucket here: an upload copies the local
 * file to java.io.tmpdir/oss/<objectKey> (DIR) and answers the SaveCallback on the calling
 * thread: onProgress with the bytes copied, then onSuccess with the key; onFailure with the key
 * and an OSSException when the file cannot be read or copied.
 */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class OSSUploader {
    /** The stand-in bucket: the object under key k is the file DIR/k. */
    public static final File DIR = new File(System.getProperty("java.io.tmpdir"), "oss");

    private OSSUploader() {
    }

    public static void upload(String objectKey, String localPath, SaveCallback callback) {
        File source = new File(localPath);
        File target = new File(DIR, objectKey);
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onFailure(objectKey, new OSSException("upload of " + localPath + " failed", e));
            return;
        }
        int size = (int) target.length();
        callback.onProgress(objectKey, size, size);
        callback.onSuccess(objectKey);
    }
}
