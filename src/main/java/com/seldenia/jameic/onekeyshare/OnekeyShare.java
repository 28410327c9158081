/*
 * Collects share content as entries in a map keyed by field name, plus a few flags, and on show
 * hands a copy to the classic theme. The theme then either shares straight to the platform stored
 * under "platform" or opens the platform page. Setters can run in any order before show, and a
 * later show uses the values current at that time.
 */
package com.seldenia.jameic.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 一键分享：设置分享内容后 show。setPlatform 指定了平台时直接分享到该平台，
 * 否则显示平台页（经典主题）让用户选
 */
public class OnekeyShare {
    /**
     * Keys are the names the theme reads back, such as "title" or "imageUrl". Setting a key twice
     * keeps only the last value.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setAddress(String address) {
        params.put("address", address);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        params.put("venueDescription", venueDescription);
    }

    /** 静默分享：不编辑内容 */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** 分享到的平台名，如 Wechat.NAME */
    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        // The classic theme is the only one used here.
        OnekeyShareThemeImpl theme = OnekeyShareTheme.CLASSIC.getImpl();
        // The map is copied, so later setter calls on this object do not change the map the theme
        // holds.
        theme.shareParamsMap = new HashMap<>(params);
        theme.editEnabled = !silent;
        theme.disableSSO = disableSSO;
        theme.callback = callback;
        // Both callbacks may be null. The theme checks for null before calling either one.
        theme.customizeCallback = customizeCallback;
        theme.show(context);
    }
}
