/*
 * Stand-in for the Aliyun OSS SDK: hears how an upload (OSSUploader.upload) goes; each call
 * carries the object key.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface SaveCallback {
    void onSuccess(String objectKey);

    void onProgress(String objectKey, int byteCount, int totalSize);

    void onFailure(String objectKey, OSSException ossException);
}
