/*
 * Holds an order evaluation's compositeScore and content as strings, with plain accessors.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class DiaryMainEvaluate implements Serializable{
    private String compositeScore;

    public String getCompositeScore() {
        return compositeScore;
    }

    public String getContent() {
        return content;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared after the accessors that use it, which Java allows.
     */
    private String content;
}
