/*
 * Exposes a HoppyListsBean list and an int flag as public fields.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HoppyBean implements Serializable {
    public List<HoppyListsBean> hoppyLists;
    public int isChoosenHoppy;
}
