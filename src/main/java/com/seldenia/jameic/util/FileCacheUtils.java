/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * each directory recursively. Either directory may be null, for example when external storage is
 * unavailable, and is then treated as empty.
 */
package com.seldenia.jameic.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部缓存目录，含图片缓存）的大小与清除
 */
public class FileCacheUtils {

    /**
     * 缓存总大小，如 "0K"、"12.50K"、"3.20M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清空缓存目录里的内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        double kb = size / 1024d;
        // Anything under 1024 bytes shows as 0K.
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G", "T"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches T. For example,
        // 3,355,443 bytes is 3276.8K, which becomes 3.20M after HALF_UP rounding to two places.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
