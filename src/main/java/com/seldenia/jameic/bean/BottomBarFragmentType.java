/*
 * Names five int constants, 0 through 4 with no gaps; the class has no instance fields and only
 * holds these values.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class BottomBarFragmentType implements Serializable {
    public static final int INDEX_HOME = 0;
    public static final int INDEX_JIAMEI_SHOP = 1;
    public static final int INDEX_BEAUTIFUL_SAY = 2;
    public static final int INDEX_DOCTOR = 3;
    public static final int INDEX_ACCOUNT = 4;
}
