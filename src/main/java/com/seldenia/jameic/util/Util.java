/*
 * Unrelated helpers: a double-click guard, request-signing text, input checks, a phone call
 * intent, image paths, decimal and money formatting with spans, list splitting and view position.
 * The only shared state is lastClickTime, which isFastDoubleClick reads and writes for all its
 * callers. A tap through one caller therefore blocks a tap through any other for 500 ms.
 */
package com.seldenia.jameic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class Util {
    /** 两次点击的最短间隔（毫秒） */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** 金额小数部分（及￥符号）的相对字号 */
    private static final float SMALL_SIZE = 0.7f;

    /**
     * The second digit must be 3 to 9, followed by nine more digits, anchored at both ends.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"·！￥…（）—【】‘’；：“”。，、？]");

    /**
     * 距上次有效点击不足 CLICK_INTERVAL 时为快速重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The time is stored only on an accepted click. Taps at 0, 300 and 600 ms therefore give
        // false, true, false, because 600 is measured from 0, not from 300.
        if (timeD < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 签名原文：参数按键名排序，跳过空值，拼成 key=value&key=value
     */
    public static String getSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys in natural String order; {b=2, a=1, c=""} yields a=1&b=2.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isValidMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 只由字母和数字组成，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // abc123 passes; abc and 123 fail because both kinds of character are required.
        return str != null && str.matches("^[a-zA-Z0-9]+$") && str.matches(".*[a-zA-Z].*") && str.matches(".*[0-9].*");
    }

    /**
     * 是否含有特殊字符
     */
    public static boolean isSpecialSymbol(String str) {
        return str != null && SPECIAL.matcher(str).find();
    }

    /**
     * 拨打电话（调用前已取得 CALL_PHONE 权限）
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 新建一张待拍照/裁剪图片的路径，目录建不了时返回 null
     */
    public static String createImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // Only a path is returned; the file itself is not created.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 保留 scale 位小数，四舍五入
     */
    public static String formatNumber(String number, int scale) {
        // A non-numeric string makes BigDecimal throw NumberFormatException.
        return new BigDecimal(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(double number, int scale) {
        // valueOf goes through Double.toString, so 2.675 rounds to 2.68. new BigDecimal(2.675)
        // would hold the binary value just below it and give 2.67.
        return BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额保留 scale 位小数，空值按 0
     */
    public static String formatMoney(String money, int scale) {
        return formatNumber(TextUtils.isEmpty(money) ? "0" : money, scale);
    }

    /**
     * 金额两位小数，整数部分大、小数部分小，如 "12.50" 中的 ".50" 缩小显示
     */
    public static CharSequence getMoneyBigAndSmall(String money) {
        String text = formatMoney(money, 2);
        SpannableString span = new SpannableString(text);
        // Input 12.5 becomes 12.50 with the dot at index 2, and empty input becomes 0.00. Scale 2
        // always produces a dot.
        int dot = text.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(SMALL_SIZE), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 同 getMoneyBigAndSmall，前面加小号的 ￥
     */
    public static CharSequence addMoneyRmdBigAndSmall(String money) {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥");
        builder.setSpan(new RelativeSizeSpan(SMALL_SIZE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending a Spanned keeps its spans, so both the ¥ and the decimals end up small.
        builder.append(getMoneyBigAndSmall(money));
        return builder;
    }

    /**
     * 平分成 count 组，余下的放进最后一组
     */
    public static <T> List<List<T>> getSplitList(List<T> list, int count) {
        List<List<T>> result = new ArrayList<>();
        int size = list.size() / count;
        for (int i = 0; i < count; i++) {
            // The last group takes the remainder: 10 items in 3 groups gives size 3 and groups of
            // 3, 3 and 4. With fewer items than count, size is 0 and every item lands in the last
            // group.
            int end = i == count - 1 ? list.size() : (i + 1) * size;
            result.add(new ArrayList<>(list.subList(i * size, end)));
        }
        return result;
    }

    /**
     * 每 num 个一组，最后一组可以不满
     */
    public static <T> List<List<T>> getSplitListByNum(List<T> list, int num) {
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i += num) {
            // Each sublist is copied into its own ArrayList, so the groups are not views of the
            // original list; 7 items by 3 gives 3, 3 and 1.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + num, list.size()))));
        }
        return result;
    }

    /**
     * view 在屏幕上的 y 坐标
     */
    public static int getYByView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the view's top edge in screen coordinates, status bar included.
        return location[1];
    }
}
