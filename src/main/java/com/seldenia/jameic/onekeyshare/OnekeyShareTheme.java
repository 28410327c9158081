/*
 * Maps integer theme codes to theme implementations. CLASSIC, code 0, is the only constant, and
 * its single ClassicTheme instance is created when the enum loads and shared by every caller.
 */
package com.seldenia.jameic.onekeyshare;

import com.seldenia.jameic.onekeyshare.themes.classic.ClassicTheme;

/**
 * 一键分享主题
 */

public enum OnekeyShareTheme {
    CLASSIC(0, new ClassicTheme());

    private final int value;
    private final OnekeyShareThemeImpl impl;

    private OnekeyShareTheme(int value, OnekeyShareThemeImpl impl) {
        this.value = value;
        this.impl = impl;
    }

    /**
     * 将整形表示的主题类型转换为OnekeyShareTheme
     */
    public static OnekeyShareTheme fromValue(int value) {
        // Linear scan over the constants; an unknown code such as 5 falls through to CLASSIC, so
        // this never returns null.
        for (OnekeyShareTheme t : OnekeyShareTheme.values()) {
            if (t.value == value) {
                return t;
            }
        }

        return OnekeyShareTheme.CLASSIC;
    }

    /**
     * 获取分享主题的具体实现
     */
    public OnekeyShareThemeImpl getImpl() {
        // Returns the same instance every time, so state set on it is seen by every later caller.
        return impl;
    }

    /**
     * 获取OnekeyShareTheme所表示的整形值
     */
    public int getValue() {
        return value;
    }
}
