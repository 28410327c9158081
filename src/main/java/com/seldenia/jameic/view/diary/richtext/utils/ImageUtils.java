/*
 * Saves a bitmap as a jpg in the app cache's richtext folder and returns its path.
 */
package com.seldenia.jameic.view.diary.richtext.utils;

import android.graphics.Bitmap;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.util.ImageUtil;

import java.io.File;

/**
 * 编辑器用的图片文件
 */
public class ImageUtils {

    /**
     * 把（已缩放到编辑器宽度的）图片存成缓存目录下 richtext/ 里的 jpg，返回路径；
     * 图片为空或写不了时为 null
     */
    public static String saveFirstBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The folder is created on first use, and null is returned if it cannot be made.
        File dir = new File(MyApplication.getInstance().getCacheDir(), "richtext");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // File names use the current milliseconds, so two saves in the same millisecond get the
        // same name.
        return ImageUtil.savePic(bitmap, new File(dir, "rich_" + System.currentTimeMillis() + ".jpg"));
    }
}
