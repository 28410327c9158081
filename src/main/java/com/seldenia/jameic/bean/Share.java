/*
 * Serves two roles, as the content to share and as one entry in the share panel. For a panel
 * entry, name, imgResouceId and platformName describe the target platform. For content, the title,
 * text, link, image, site and venue fields carry what will be sent. Every field starts at its Java
 * default until a setter runs: Strings are null, imgResouceId is 0 and callBack is false, so
 * success prompts appear unless callBack is turned on. One object can be filled for both roles,
 * since the two sets of fields do not overlap. Because it is Serializable, an instance can be
 * passed between screens in an Intent.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 分享内容，也用作分享面板里的一个平台
 */
public class Share implements Serializable {
    private String address;    /*地址*/
    private boolean callBack;    /*为 true 时分享成功不提示*/
    private String comment;    /*评论*/
    private String imagePath;    /*本地图片路径*/
    private String imageUrl;    /*网络图片地址，优先于 imagePath*/
    /**
     * An int resource id; the default of 0 is not a valid resource, so a panel entry needs it set
     * before its icon can be drawn.
     */
    private int imgResouceId;    /*平台图标*/
    private String name;    /*平台显示名称*/
    private String platformName;    /*平台名称*/
    private String site;    /*网站名称*/
    private String siteUrl;    /*网站地址*/
    private String text;    /*文本*/
    private String title;    /*标题*/
    private String titleUrl;    /*标题链接*/
    private String url;    /*链接*/
    private String venueDescription;    /*地点描述*/
    private String venueName;    /*地点名称*/

    public String getAddress() {
        return address;
    }

    public boolean isCallBack() {
        return callBack;
    }

    public String getComment() {
        return comment;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImgResouceId() {
        return imgResouceId;
    }

    public String getName() {
        return name;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getVenueDescription() {
        return venueDescription;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallBack(boolean callBack) {
        this.callBack = callBack;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgResouceId(int imgResouceId) {
        this.imgResouceId = imgResouceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
