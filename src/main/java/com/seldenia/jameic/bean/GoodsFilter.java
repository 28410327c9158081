/*
 * Holds two independent KeyValue lists, brands and services, with accessors that store and return
 * the list references unchanged; either reads null until set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsFilter implements Serializable {
    private List<KeyValue> brands;
    private List<KeyValue> services;

    public List<KeyValue> getBrands() {
        return brands;
    }

    public List<KeyValue> getServices() {
        return services;
    }

    public void setBrands(List<KeyValue> brands) {
        this.brands = brands;
    }

    public void setServices(List<KeyValue> services) {
        this.services = services;
    }
}
