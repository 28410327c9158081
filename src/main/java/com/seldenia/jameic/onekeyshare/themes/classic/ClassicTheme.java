/*
 * Classic theme: when no platform is preset, it shows the portrait platform page using this
 * theme's content and settings.
 */
package com.seldenia.jameic.onekeyshare.themes.classic;

import android.content.Context;

import com.seldenia.jameic.onekeyshare.OnekeyShareThemeImpl;
import com.seldenia.jameic.onekeyshare.themes.classic.port.PlatformPagePort;

/**
 * 经典主题：竖屏平台页
 */
public class ClassicTheme extends OnekeyShareThemeImpl {

    @Override
    protected void showPlatformPage(Context context) {
        new PlatformPagePort(this).show(context, null);
    }
}
