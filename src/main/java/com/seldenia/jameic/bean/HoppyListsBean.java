/*
 * Exposes four public String fields with no accessors; unset fields stay null.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class HoppyListsBean implements Serializable {
    public String twoId;
    public String twoImage;
    public String twoName;
    public String twoSeq;
}
