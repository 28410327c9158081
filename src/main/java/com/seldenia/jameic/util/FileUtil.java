/*
 * Reads text assets, and builds or launches an install intent for an apk file shared through
 * FileProvider.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取与安装包打开
 */
public class FileUtil {

    /**
     * 读出 assets 下文件的全部文本（UTF-8）
     */
    public static String getFromAssets(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // The bytes are collected whole and decoded once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads stays intact. finally closes the stream
            // even when reading fails.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * 安装 apk 的 Intent：文件经 FileProvider 交给安装程序读取
     */
    public static Intent apkIntent(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus .fileprovider and must match the provider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void openApk(Context context, String filePath) {
        Intent intent = apkIntent(context, filePath);
        // NEW_TASK is added here because the context may be any Context, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
