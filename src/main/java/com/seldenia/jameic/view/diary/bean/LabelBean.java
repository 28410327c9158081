/*
 * Serializable name-and-id tag whose hashCode uses only the id and whose equals matches on a
 * non-null id, so hash-based collections treat labels with equal ids as one.
 */
package com.seldenia.jameic.view.diary.bean;

import java.io.Serializable;

public class LabelBean implements Serializable{

    public String name;
    public String id;





    public LabelBean(){}

    /**
     * The one-argument form copies the name into id, so two labels built this way are equal
     * exactly when their names are.
     */
    public LabelBean(String name) {
        this.name = name;
        this.id =name;
    }

    public LabelBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        LabelBean otherLabelBean = (LabelBean) o;
        // Labels with a null id fall through to Object identity, which the this == o check has
        // already ruled out, so such a label equals only itself.
        if (otherLabelBean.id != null && otherLabelBean.id.equals(this.id)) {
            return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
