/*
 * Profile of a user shown with a diary: name, avatar, level, age, int sex code, province, city and
 * an isAttention flag.
 */
package com.seldenia.jameic.view.diary.bean;

public class UserBean {

    public boolean isAttention;
    public int sex;
    public String province;
    public String userId;
    public String age;
    public String userLev;
    public String userName;
    public String userImg;
    public String city;

}
