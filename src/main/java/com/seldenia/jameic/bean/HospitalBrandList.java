/*
 * Wraps a HospitalBrand list; the setter keeps the given reference, and the getter returns null
 * until set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalBrandList implements Serializable {

    private List<HospitalBrand> brands;

    public List<HospitalBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<HospitalBrand> brands) {
        this.brands = brands;
    }
}
