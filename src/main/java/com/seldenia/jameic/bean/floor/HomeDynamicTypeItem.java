/*
 * Serializable bean for one group on the home page: an int type code, a name, an image, a
 * background color string, a border flag and the list of HomeDynamicItemGroups items it holds. The
 * list is stored and returned by reference, and toString prints each item through the list's
 * toString. It does not override equals, so groups compare by identity.
 */
package com.seldenia.jameic.bean.floor;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicTypeItem implements Serializable {
    private int type;//组合类型
    private String name;
    private String img;
    private List<HomeDynamicItemGroups> data;
    private String bgcolor_chex;
    private String is_border;


    public String getBgcolor_chex() {
        return bgcolor_chex;
    }

    public List<HomeDynamicItemGroups> getData() {
        return data;
    }

    public String getImg() {
        return img;
    }

    public String getIs_border() {
        return is_border;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setBgcolor_chex(String bgcolor_chex) {
        this.bgcolor_chex = bgcolor_chex;
    }

    /**
     * The list is kept as passed, so changes made later by the caller show through getData.
     */
    public void setData(List<HomeDynamicItemGroups> data) {
        this.data = data;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_border(String is_border) {
        this.is_border = is_border;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomeDynamicTypeItem{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", data=" + data +
                ", bgcolor_chex='" + bgcolor_chex + '\'' +
                ", is_border='" + is_border + '\'' +
                '}';
    }
}
