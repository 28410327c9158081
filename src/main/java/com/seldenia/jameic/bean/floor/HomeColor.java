/*
 * Serializable bean holding one color string, chex; its toString output is embedded in
 * HomeDynamicItemGroups and Tag, where it feeds equality.
 */
package com.seldenia.jameic.bean.floor;

import java.io.Serializable;

public class HomeColor implements Serializable {
    private String chex;

    public String getChex() {
        return chex;
    }

    public void setChex(String chex) {
        this.chex = chex;
    }

    @Override
    public String toString() {
        return "HomeColor{" +
                "chex='" + chex + '\'' +
                '}';
    }
}
