/*
 * Serializable line item of a shopping cart that holds goods, doctor, price and stock details, a
 * coupon list and a selection flag, all behind plain getters and setters.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCartDetail implements Serializable{
    /**
     * Prices, counts and stock are strings; no method here multiplies price by num or checks num
     * against stock, so total and stock are read back exactly as stored.
     */
    private String goodsId, shopCartDetailId, imgUrl, doctorId, doctorName, doctorHeadImg, reservations, doctorFare, price,num,total, stock, goodsName;
    /**
     * List of ShopCartDetailCoupon entries, null until setCoupon runs; the reference passed in is
     * kept, not copied.
     */
    private List<ShopCartDetailCoupon> coupon;
    /**
     * Starts false, so a newly built item counts as unselected until setSelected(true) is called.
     */
    private boolean selected;//是否选中

    public List<ShopCartDetailCoupon> getCoupon() {
        return coupon;
    }

    public String getDoctorFare() {
        return doctorFare;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getReservations() {
        return reservations;
    }

    public String getShopCartDetailId() {
        return shopCartDetailId;
    }

    public String getStock() {
        return stock;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Unlike the other fields this one is a primitive, so it can never return null.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setCoupon(List<ShopCartDetailCoupon> coupon) {
        this.coupon = coupon;
    }

    public void setDoctorFare(String doctorFare) {
        this.doctorFare = doctorFare;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReservations(String reservations) {
        this.reservations = reservations;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShopCartDetailId(String shopCartDetailId) {
        this.shopCartDetailId = shopCartDetailId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
