package com.seldenia.jameic.bean;

/**
 * Unlike the other beans, this class does not implement Serializable, so Java serialization of it
 * fails.
 */
public class MineBean {
    public String token;/*token*/
    public String uid;/*uid*/
    public String timIdentifier;/*腾讯云的 identifier*/
    public String timSig;/*腾讯云令牌*/
    public String timSigTime;/*腾讯云过期时间*/
    public int userExp;/*用户经验值*/
    public String timAvatar;/*用户腾讯云头像*/
    public String timNick ;/*用户腾讯云昵称*/
   public boolean timNoticeOpen;/*腾讯云是否开启通知*/
    public boolean isBlack;
    /*是否拉黑*/
    public String avatar;/*用户头像*/
    public String name;/*用户名称*/
    /**
     * A boolean here, while MineLevelBean holds sex as an int. Values do not copy across directly.
     */
    public boolean sex;/*用户性别*/
    public String introduce;/*用户简介*/
    public String  address;/*用户地址*/
    public String phone;/*用户手机号*/
    public int attentionNum;/*用户关注数*/
    public int fansNum;/*用户 fans 数*/
    public int diaryNum ;/*用户日记数*/
    public int articlNum;/*用户文章数*/
    public int isAttention;/*用户是否已关注 (1：已关注，0：非关注)*/
    public String userLevel;/*用户等级（1:初级美学家 2:中级美学家 3:高级美学家）*/
    public String userLevelName;/*用户等级名称（例：高级美学家）*/
    public String redPackage;/*红包个数（微信红包个数）*/
    public String balance;/*页面账户余额*/
    public int userType;/* 用户类型（1:机构， 2:员工， 3:普通用户）*/
    public int orderNoPayNum;/*待付款订单数量*/
    public int orderNoUseNum;/*待使用订单数量*/
    public int orderNoDiaryNum ;/*待写日记订单数量*/
    public int orderNoEvaluateNum ;/*待评价订单数量*/
    public int orderRefundNum ;/*退货订单数量*/
    public int shopCartNum;/*购物车商品数量*/
    public int favNum ;/*收藏收藏数量*/
    public String addLatitude;/*纬度*/
    public String addLongitude;/*经度*/
    public int viewNum ;/*回看数量*/
    public  int userintegral;/*用户积分值*/

}
