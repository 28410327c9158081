/*
 * Resolves a Uri from a picker or camera to a file path according to its kind. File Uris give
 * their path directly. Document Uris are handled by their provider authority. Other content Uris
 * go through queryData, which reads the _data column of the first row.
 */
package com.seldenia.jameic.view.diary.richtext.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把选择器、相机返回的 Uri 换成文件路径
 */
public class UriUtil {

    /**
     * file: 直接取路径；文档 Uri（外部存储、媒体库、下载）和 content: 查出 _data 列；查不到为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Checked first, so a file Uri never reaches the ContentResolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is split on ':' into its prefix and the rest; for example,
            // "image:42" gives ["image", "42"].
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only split[1] is used, resolved against the primary external storage
                    // directory. An id without ':' yields the directory followed by a slash.
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                case "com.android.providers.downloads.documents":
                    try {
                        // The last part of the id is parsed as a download row id; a non-numeric id
                        // returns null instead of throwing.
                        return queryData(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.parseLong(split[split.length - 1])), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The prefix picks the media table, and any prefix other than image or audio
                    // is looked up as video.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    // split[1] is the row id, matched against _id.
                    return queryData(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        // The projection is the single DATA column, so getString(0) reads it.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, and the finally block closes the cursor even if
            // moveToFirst or getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
