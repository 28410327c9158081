/*
 * Plain serializable holder for one listed user's display data and integer flags, made of public
 * fields with no logic.
 */
package com.seldenia.jameic.view.CustomerManagement.bean;

import java.io.Serializable;

public class CustomerListBean  implements Serializable {

    /**
     * 是否认证医生:
     * 0：未认证
     * 1：已认证
     */
    public int doctorCertFlag;
    public int userType;
    public String introduce;
    public int isAttention;
    public String userAvatar;
    public String userName;
    public String vipLevel;

    public String fansUserId;
}
