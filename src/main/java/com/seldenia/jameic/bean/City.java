/*
 * Models both provinces and cities with one recursive type: a province lists its cities in the
 * city field, while a city normally leaves that field null. The code and pinyin are kept alongside
 * the name, so lists can key or sort entries without a second lookup.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省份或城市；省份的 city 是它下属的城市
 */
public class City implements Serializable {
    /**
     * Null rather than empty when the server sends no children, so check for null before
     * iterating.
     */
    private List<City> city;    /*下属城市*/
    private String code;    /*编码*/
    private String name;    /*名称*/
    private String pinyin;    /*拼音*/

    public List<City> getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
