/*
 * Loads images into ImageViews through Picasso, decodes and scales local bitmaps, saves bitmaps as
 * JPEG files and uploads local files to OSS. The display methods all start from load(), which maps
 * an empty url to null, and differ only in the sizing chain applied afterwards. The upload methods
 * name each object with objectKey before handing the path and callback to OSSUploader.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.OSSUploader;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 图片加载（Picasso）、本地图片读写与上传到 OSS
 */
public class ImageUtil {
    /** 本地预览图的最长边（px） */
    private static final int NATIVE_IMAGE_MAX = 1024;

    /**
     * url 为空时不发请求，只显示占位图（若有）
     */
    private static RequestCreator load(String url, ImageView imageView) {
        return Picasso.with(imageView.getContext()).load(TextUtils.isEmpty(url) ? null : url);
    }

    /**
     * 铺满控件，多出的部分裁掉
     */
    public static void displayImage(String url, ImageView imageView) {
        // fit() waits until the view is measured and decodes to its bounds, so the bitmap matches
        // the view size rather than the original.
        load(url, imageView).fit().centerCrop().into(imageView);
    }

    /**
     * 同 displayImage，加载中和失败时显示 defaultRes
     */
    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        load(url, imageView).placeholder(defaultRes).error(defaultRes).fit().centerCrop().into(imageView);
    }

    /**
     * 完整显示在控件内，不裁剪
     */
    public static void displayImageCenterInside(String url, ImageView imageView) {
        load(url, imageView).fit().centerInside().into(imageView);
    }

    /**
     * 按原图大小交给控件，由控件的 scaleType 决定显示
     */
    public static void displayImageNotFit(String url, ImageView imageView) {
        load(url, imageView).into(imageView);
    }

    /**
     * 大图：铺满控件，不放进内存缓存，以免挤掉列表里的小图
     */
    public static void displayImageLarge(String url, ImageView imageView) {
        load(url, imageView).memoryPolicy(MemoryPolicy.NO_STORE).fit().centerCrop().into(imageView);
    }

    /**
     * 图片资源的高度（px）
     */
    public static int getBitmapHeight(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    /**
     * 以省内存的 RGB_565 读出图片资源，读不出（如非位图资源）时为 null
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 读出本地图片原图
     */
    public static Bitmap getSDCardImg(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读出本地图片，按 2 的幂缩小到最长边不超过 NATIVE_IMAGE_MAX
     */
    public static Bitmap getNativeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits: for 4000x3000 the longest side goes
        // 4000, 2000, then 1000 at sampleSize 4, decoding about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > NATIVE_IMAGE_MAX) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 等比缩放到宽 width；width 不大于 0 时原样返回
     */
    public static Bitmap rBitmapWidth(Bitmap bitmap, int width) {
        if (width <= 0) {
            return bitmap;
        }
        // Multiplying before dividing keeps integer precision: 800x600 scaled to width 400 gives
        // 300. Math.max keeps at least 1 px, so 2000x1 scaled to width 100 gives 1, not 0.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 把图片存成缓存目录下的 jpg，返回路径；图片为空或写不了时为 null
     */
    public static String savePic(Bitmap bitmap, Context context) {
        // The file goes into the internal cache directory, which FileCacheUtils.clearAllCache
        // empties.
        return savePic(bitmap, new File(context.getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 把图片存成 file（jpg），返回路径；写不了时为 null
     */
    public static String savePic(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90, so any alpha channel in the bitmap is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("savePic", e);
            return null;
        }
    }

    /**
     * 上传图片，回调里的 key 即图片在 OSS 上的名字
     */
    public static void uploadFileToOSS(String localPath, SaveCallback callback) {
        OSSUploader.upload(objectKey("image", localPath), localPath, callback);
    }

    /**
     * 上传视频，回调里的 key 即视频在 OSS 上的名字
     */
    public static void uploadVideoToOSS(String localPath, SaveCallback callback) {
        OSSUploader.upload(objectKey("video", localPath), localPath, callback);
    }

    /**
     * 目录/随机名，沿用本地文件的扩展名，如 image/3f2a….jpg
     */
    private static String objectKey(String dir, String localPath) {
        String name = new File(localPath).getName();
        int dot = name.lastIndexOf('.');
        // The random part is 32 hex digits once the hyphens are removed. The extension comes from
        // the last dot of the file name only, so a.b.png gives .png, and a name without a dot gets
        // none.
        return dir + "/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
    }
}
