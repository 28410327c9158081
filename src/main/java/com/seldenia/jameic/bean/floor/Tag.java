/*
 * Serializable bean pairing a name with two HomeColor objects. Its toString nests their output and
 * is itself nested in HomeDynamicItemGroups.toString, so every field here feeds that class's
 * equality.
 */
package com.seldenia.jameic.bean.floor;

import java.io.Serializable;

public class Tag implements Serializable {
    private String name;

    private HomeColor bgcolor;
    private HomeColor color;

    public HomeColor getBgcolor() {
        return bgcolor;
    }

    public HomeColor getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setBgcolor(HomeColor bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setColor(HomeColor color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null color prints as bare null, while a null name prints as quoted 'null'.
     */
    @Override
    public String toString() {
        return "Tag{" +
                "name='" + name + '\'' +
                ", bgcolor=" + bgcolor +
                ", color=" + color +
                '}';
    }
}
