/*
 * Holds the share content and settings that OnekeyShare copies in, and runs the share. show looks
 * up the platform named in the content. If one is found it shares at once; otherwise the concrete
 * theme's showPlatformPage opens a page that calls performShare for the platform the user picks.
 * performShare sets SSO and the listener, checks that some content exists, builds ShareParams from
 * the map, lets the customize callback edit them, and then shares.
 */
package com.seldenia.jameic.onekeyshare;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一键分享主题的公共部分：OnekeyShare 把分享内容和设置交给它，
 * 指定了平台时直接分享，否则由主题显示平台页（showPlatformPage）
 */
public abstract class OnekeyShareThemeImpl {
    /** 分享内容，键为 OnekeyShare 各 set 方法的名字，如 "title"、"imageUrl" */
    protected HashMap<String, Object> shareParamsMap;
    /** 指定了平台：不显示平台页，直接分享 */
    protected boolean autoShare;
    /** 平台页以居中对话框显示（否则在底部） */
    protected boolean dialogMode;
    /** 非静默分享，可编辑内容 */
    protected boolean editEnabled;
    protected ArrayList<CustomerLogo> customerLogos = new ArrayList<>();
    protected HashMap<String, String> customFields = new HashMap<>();
    protected PlatformActionListener callback;
    protected ShareContentCustomizeCallback customizeCallback;
    /** 授权时不用客户端单点登录 */
    protected boolean disableSSO;

    final void show(Context context) {
        String name = (String) shareParamsMap.get("platform");
        // An empty or missing name, or a null result from ShareSDK, falls through to the platform
        // page.
        Platform platform = TextUtils.isEmpty(name) ? null : ShareSDK.getPlatform(name);
        autoShare = platform != null;
        if (autoShare) {
            performShare(platform);
        } else {
            showPlatformPage(context);
        }
    }

    protected abstract void showPlatformPage(Context context);

    /**
     * 指定了平台时只有该平台可用
     */
    final boolean isPlatformEnabled(Platform platform) {
        String name = (String) shareParamsMap.get("platform");
        // Example: with "platform" set to Wechat.NAME, only the Wechat platform passes. With no
        // name set, every non-null platform passes.
        return platform != null && (TextUtils.isEmpty(name) || name.equals(platform.getName()));
    }

    /**
     * 有标题、文字、图片或链接之一才可分享
     */
    final boolean prepareShareData(Platform platform) {
        // The platform argument is not used. Only these six keys count, so content with just a
        // comment or a site is refused.
        for (String key : new String[]{"title", "text", "imageUrl", "imagePath", "url", "titleUrl"}) {
            if (!TextUtils.isEmpty((String) shareParamsMap.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies nine entries from the map into the params. A missing key passes null to its setter.
     */
    final Platform.ShareParams getShareParams(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle((String) shareParamsMap.get("title"));
        sp.setTitleUrl((String) shareParamsMap.get("titleUrl"));
        sp.setText((String) shareParamsMap.get("text"));
        sp.setImageUrl((String) shareParamsMap.get("imageUrl"));
        sp.setImagePath((String) shareParamsMap.get("imagePath"));
        sp.setUrl((String) shareParamsMap.get("url"));
        sp.setComment((String) shareParamsMap.get("comment"));
        sp.setSite((String) shareParamsMap.get("site"));
        sp.setSiteUrl((String) shareParamsMap.get("siteUrl"));
        return sp;
    }

    /**
     * 分享到 platform，结果回调 callback；没有可分享的内容时回调 onError
     */
    final void performShare(Platform platform) {
        platform.SSOSetting(disableSSO);
        platform.setPlatformActionListener(callback);
        if (!prepareShareData(platform)) {
            // With no callback set, the refusal makes no report.
            if (callback != null) {
                callback.onError(platform, Platform.ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            }
            return;
        }
        Platform.ShareParams sp = getShareParams(platform);
        // Runs after the params are built and before share, so any edits made here are what gets
        // sent.
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, sp);
        }
        platform.share(sp);
    }
}
