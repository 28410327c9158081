/*
 * Carries a string event type plus an optional text message or Bundle, posted through the event
 * bus so screens can react to app-wide changes such as logout. The constants are the known type
 * values, and receivers compare getType() against them.
 */
package com.seldenia.jameic.eventbus;

import android.os.Bundle;

/**
 * Description：事件基类
 */

public class EventMessage {
    /**
     * Set by every constructor. Each constructor fills at most one of msg and bundle, and the
     * other stays null.
     */
    private String type;
    private String msg;
    private Bundle bundle;
    /**登录成功*/
    public static final String EVENT_LOGIN_SUCESS = "login_sucess";
    /**
     * AbstractHttpTask posts this when the server answers with code 1000, just before it clears
     * the user and opens the login screen.
     */
    public static final String EVENT_LOGIN_OUT = "login_out";
    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_MESSAGE_CHANGE = "message_change";
    public static final String EVENT_EDIT_INFO_SUCESS = "edit_info_success";
    public static final String EVENT_CUSTOMER_REFRESH = "customer_success";
    public static final String EVENT_CITY_CHANGE = "city_change";
    public static final String EVENT_WXPAY_SUCESS = "pay_Success";
    public static final String EVENT_ORDER_REFRESH = "order_refresh";
    public static final String EVENT_LOGINTHIRD_SUCESS = "login_third_sucess";
    /**
     * 定位成功
     */
    public static final String EVENT_LOCATION_SUCCESS = "location_success";
    /**
     * 拉入黑名单
     */
    public static final String EVENT_PULL_BLIACK = "pull_black";
    /**
     * 购物车数量变化
     */
    public static final String EVENT_SHOP_CART_NUM_CHANGE = "shop_cart_num_change";

    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public EventMessage(String type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public String getType() {
        return this.type;
    }

    public String getMsg() {
        return this.msg;
    }

    public Bundle getBundle() {
        return this.bundle;
    }
}
