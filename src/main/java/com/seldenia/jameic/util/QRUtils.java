/*
 * Encodes text as a QR code bitmap with zxing and can draw a logo over its center. A lazily
 * created singleton exposes createQRCodeAddLogo. That method encodes to a BitMatrix, copies the
 * matrix into an ARGB_8888 bitmap pixel by pixel, then paints the logo with a Canvas.
 */
package com.seldenia.jameic.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（zxing 编码）
 */
public class QRUtils {
    /** 二维码边长（px） */
    private static final int QR_SIZE = 500;
    /** logo 边长占二维码边长的比例，容错级别 H 下中间被盖住仍可识别 */
    private static final float LOGO_SCALE = 0.2f;

    private static QRUtils instance;

    public static synchronized QRUtils getInstance() {
        if (instance == null) {
            instance = new QRUtils();
        }
        return instance;
    }

    /**
     * 生成中间带 logo 的二维码；logo 为 null 时不加；内容编不了码时为 null
     */
    public Bitmap createQRCodeAddLogo(String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H recovers roughly 30% damage, which leaves room for the covering logo; MARGIN 1
        // keeps a one-module quiet zone.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.e("createQRCode", e);
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index y * width + x, the layout setPixels reads with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // With a 500 px matrix the logo is 100 px and sits at 200 to 300 on both axes. The
            // null source rect scales the whole logo into that square.
            int logoSize = (int) (width * LOGO_SCALE);
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
