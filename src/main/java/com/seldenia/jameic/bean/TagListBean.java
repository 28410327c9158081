/*
 * Pairs a numeric tag id with its name; tagId reads 0 when unset.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class TagListBean implements Serializable {

    /**
     * tagId : 标签id
     * tagName : 标签名称
     */

    public int tagId;
    public String tagName;

}
