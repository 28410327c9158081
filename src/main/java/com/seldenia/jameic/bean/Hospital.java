/*
 * Describes the hospital that a product belongs to as strings taken straight from the server. The
 * address, telephone and certification name are for display only and are not checked. Because it
 * is Serializable, it can be carried to a detail screen inside an Intent.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 商品所属医院
 */
public class Hospital implements Serializable {
    private String address;    /*地址*/
    private String certificationName;    /*资质*/
    private String id;    /*id*/
    private String image;    /*图片*/
    private String name;    /*医院名称*/
    /**
     * Compared as text; only "1" marks the hospital as self-operated, and null or any other value
     * means it is not.
     */
    private String orgType;    /*机构类型  1：自营*/
    private String telephone;    /*电话*/

    public String getAddress() {
        return address;
    }

    public String getCertificationName() {
        return certificationName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
