/*
 * Detects emoji by walking a string code point by code point and testing each against fixed
 * Unicode ranges.
 */
package com.seldenia.jameic.util;

import android.text.TextUtils;

/**
 * 表情符号检查
 */
public class EmojiUtil {

    /**
     * 是否含有表情：表情区段（U+1F000 起），以及杂项符号、装饰符号、箭头补充等区段和表情变体、连接符
     */
    public static boolean hasEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            // Reading code points keeps emoji above U+FFFF, which are stored as two surrogate
            // chars, as one value; charCount then advances by 2 for them.
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F
                || codePoint == 0x200D;
    }
}
