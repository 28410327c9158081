/*
 * Base page for share screens that takes every setting from one OnekeyShareThemeImpl given at
 * construction. Each protected final getter reads a theme field or calls a theme method on every
 * call, so subclasses always see the theme's current values. Share actions are passed back to the
 * theme, and this class adds no logic of its own.
 */
package com.seldenia.jameic.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.FakeActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享页
 */

public class OnekeySharePage extends FakeActivity {
    /**
     * Set only in the constructor; all getters read through this one reference.
     */
    private OnekeyShareThemeImpl theme;

    public OnekeySharePage(OnekeyShareThemeImpl impl) {
        theme = impl;
    }

    protected final void performShare(Platform platform) {
        theme.performShare(platform);
    }

    protected final boolean isAutoShare() {
        return theme.autoShare;
    }

    /**
     * Returns null when prepareShareData reports failure, so callers must check before sharing.
     * Preparation runs first, and only then are the params fetched from the theme.
     */
    protected final Platform.ShareParams getShareParams(Platform platform) {
        Platform.ShareParams sp = null;
        if (theme.prepareShareData(platform)) {
            sp = theme.getShareParams(platform);
        }
        return sp;
    }

    protected final boolean isDialogMode() {
        return theme.dialogMode;
    }

    protected final ArrayList<CustomerLogo> getCustomerLogos() {
        return theme.customerLogos;
    }

    protected final boolean isPlatformEnabled(Platform platform) {
        return theme.isPlatformEnabled(platform);
    }

    protected final HashMap<String, String> getCustomFields() {
        return theme.customFields;
    }

    protected final PlatformActionListener getCallback() {
        return theme.callback;
    }

    protected final ShareContentCustomizeCallback getCustomizeCallback() {
        return theme.customizeCallback;
    }

    protected final boolean isEditEnabled() {
        return theme.editEnabled;
    }
}
