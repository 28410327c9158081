/*
 * Wraps a single list of CampaingnTime entries under the name result, and the getter hands back
 * that stored list itself.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class CampaingnTimeGroup implements Serializable{
    private List<CampaingnTime> result;

    public List<CampaingnTime> getResult() {
        return result;
    }

    public void setResult(List<CampaingnTime> result) {
        this.result = result;
    }

}
