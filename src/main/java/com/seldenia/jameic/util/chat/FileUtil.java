/*
 * Places chat files in the app's cache directory, reached through the MyApplication instance,
 * either as a new uniquely named temp file or at a fixed name.
 */
package com.seldenia.jameic.util.chat;

import com.seldenia.jameic.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * 聊天文件：都放在应用缓存目录下
 */
public class FileUtil {

    /**
     * 在缓存目录新建一个该类型的临时文件
     */
    public static File getTempFile(FileType type) throws IOException {
        // The lower-cased type name is the prefix, so AUDIO gives a name starting with audio. The
        // null suffix makes Java use .tmp.
        return File.createTempFile(type.name().toLowerCase(), null, MyApplication.getInstance().getCacheDir());
    }

    /**
     * 缓存目录下名为 fileName 的文件路径
     */
    public static String getCacheFilePath(String fileName) {
        return new File(MyApplication.getInstance().getCacheDir(), fileName).getAbsolutePath();
    }

    public enum FileType {
        AUDIO
    }
}
