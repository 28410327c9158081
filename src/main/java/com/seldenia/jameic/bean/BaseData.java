/*
 * Bundles base settings: a customer-service phone, jmCustService, skey, a recommendImg and a
 * province-and-city list, each stored and returned as is.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class BaseData implements Serializable{
    private String custServicePhone;
    private String jmCustService;
    private String skey;
    /**
     * Public and with no getter or setter, unlike every other field here, so callers read and
     * write it directly.
     */
    public String recommendImg;
    private List<City> provinceAndCity;

    public String getCustServicePhone() {
        return custServicePhone;
    }

    public String getJmCustService() {
        return jmCustService;
    }

    /**
     * Returns the stored list itself, so changes made to it reach this object.
     */
    public List<City> getProvinceAndCity() {
        return provinceAndCity;
    }

    public String getSkey() {
        return skey;
    }

    public void setCustServicePhone(String custServicePhone) {
        this.custServicePhone = custServicePhone;
    }

    public void setJmCustService(String jmCustService) {
        this.jmCustService = jmCustService;
    }

    public void setProvinceAndCity(List<City> provinceAndCity) {
        this.provinceAndCity = provinceAndCity;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }
}
