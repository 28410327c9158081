/*
 * Serializable bean for one item of a home floor block: strings for action, link, image, text,
 * price and layout flags, plus nested HomeColor, HomeTimeInfo and Tag objects. Equality and
 * hashing are both based on toString, which joins every field, including the toString of each
 * nested object. Two items are therefore equal exactly when all their fields print the same text.
 * Changing any toString here or in HomeColor, HomeTimeInfo or Tag changes which items count as
 * equal. Values that look numeric, such as column_num, page_size and the image sizes, stay
 * strings, and callers must parse them.
 */
package com.seldenia.jameic.bean.floor;

import android.text.TextUtils;

import java.io.Serializable;

public class HomeDynamicItemGroups implements Serializable {
    private String action;//行为
    private String array_type;//绑定类型
    private HomeColor bgcolor;
    private HomeTimeInfo campaign;//拆分模块时间
    private String channel;
    private HomeColor color;
    private String column_num;//一行多少列
    private String imageHeight;//拆分模块图片宽高
    /**
     * Stored alongside imageHeight as raw text; nothing here checks either value or converts it to
     * a number.
     */
    private String imageWidth;
    private String img;
    private String is_bold;
    private String is_right;
    private String is_show_time;
    private String is_stretching;
    private String level;
    private String moreName;
    private String name;
    private String pageId;
    private String page_size;//页面大小
    private String price;
    private String proName;
    private HomeColor subtitle_color;
    private String subtitle_is_bold;
    private Tag tag;
    private HomeColor title_color;
    private String title_is_bold;
    private String type; //楼层样式
    private String url;
    private String value;

    /**
     * Compares string forms only. A null obj is unequal, but an object of any class is equal when
     * its toString gives exactly the same text.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && TextUtils.equals(toString(),obj.toString());
    }

    /**
     * Built from the same string as equals, so equal items always get equal hashes; each call
     * rebuilds the full string, nested objects included.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * A null String field prints as 'null' in quotes, and a null nested object prints as bare
     * null. So action null and action "null" give the same text and compare equal.
     */
    @Override
    public String toString() {
        return "HomeDynamicItemGroups{" +
                "action='" + action + '\'' +
                ", array_type='" + array_type + '\'' +
                ", bgcolor=" + bgcolor +
                ", campaign=" + campaign +
                ", channel='" + channel + '\'' +
                ", color=" + color +
                ", column_num='" + column_num + '\'' +
                ", imageHeight='" + imageHeight + '\'' +
                ", imageWidth='" + imageWidth + '\'' +
                ", img='" + img + '\'' +
                ", is_bold='" + is_bold + '\'' +
                ", is_right='" + is_right + '\'' +
                ", is_show_time='" + is_show_time + '\'' +
                ", is_stretching='" + is_stretching + '\'' +
                ", level='" + level + '\'' +
                ", moreName='" + moreName + '\'' +
                ", name='" + name + '\'' +
                ", pageId='" + pageId + '\'' +
                ", page_size='" + page_size + '\'' +
                ", price='" + price + '\'' +
                ", proName='" + proName + '\'' +
                ", subtitle_color=" + subtitle_color +
                ", subtitle_is_bold='" + subtitle_is_bold + '\'' +
                ", tag=" + tag +
                ", title_color=" + title_color +
                ", title_is_bold='" + title_is_bold + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Getters hand back the fields themselves; nested HomeColor, HomeTimeInfo and Tag objects are
     * shared, so edits made through them change this item's toString, equals and hashCode.
     */
    public String getAction() {
        return action;
    }

    public String getArray_type() {
        return array_type;
    }

    public HomeColor getBgcolor() {
        return bgcolor;
    }

    public HomeTimeInfo getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public HomeColor getColor() {
        return color;
    }

    public String getColumn_num() {
        return column_num;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public String getImg() {
        return img;
    }

    public String getIs_bold() {
        return is_bold;
    }

    public String getIs_right() {
        return is_right;
    }

    public String getIs_show_time() {
        return is_show_time;
    }

    public String getIs_stretching() {
        return is_stretching;
    }

    public String getLevel() {
        return level;
    }

    public String getMoreName() {
        return moreName;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getPrice() {
        return price;
    }

    public String getProName() {
        return proName;
    }

    public HomeColor getSubtitle_color() {
        return subtitle_color;
    }

    public String getSubtitle_is_bold() {
        return subtitle_is_bold;
    }

    /**
     * May return null when no tag was set; toString then prints tag=null.
     */
    public Tag getTag() {
        return tag;
    }

    public HomeColor getTitle_color() {
        return title_color;
    }

    public String getTitle_is_bold() {
        return title_is_bold;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters store values as given, with no checks; because equals and hashCode read these
     * fields, changing one while the item is a HashMap key or in a HashSet leaves it under its old
     * hash.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setArray_type(String array_type) {
        this.array_type = array_type;
    }

    /**
     * The HomeColor is kept by reference, so later edits to its chex also alter this item's
     * equality.
     */
    public void setBgcolor(HomeColor bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setCampaign(HomeTimeInfo campaign) {
        this.campaign = campaign;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setColor(HomeColor color) {
        this.color = color;
    }

    public void setColumn_num(String column_num) {
        this.column_num = column_num;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_bold(String is_bold) {
        this.is_bold = is_bold;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public void setIs_show_time(String is_show_time) {
        this.is_show_time = is_show_time;
    }

    public void setIs_stretching(String is_stretching) {
        this.is_stretching = is_stretching;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setSubtitle_color(HomeColor subtitle_color) {
        this.subtitle_color = subtitle_color;
    }

    public void setSubtitle_is_bold(String subtitle_is_bold) {
        this.subtitle_is_bold = subtitle_is_bold;
    }

    /**
     * Kept by reference like the colors; the Tag's own name and colors take part in this item's
     * string form.
     */
    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setTitle_color(HomeColor title_color) {
        this.title_color = title_color;
    }

    public void setTitle_is_bold(String title_is_bold) {
        this.title_is_bold = title_is_bold;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Last of the plain setters; value, like url and action, is stored as raw text.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
