/*
 * Holds the relative request paths for the app's HTTP calls as string constants, grouped by server
 * module such as page, user, order, diary and userAccount. Each value has no host and no leading
 * slash, so a caller has to put a base address in front of it. Most are bare paths. A few end in
 * "?name=" and take an id appended straight after them. Others carry a fixed query, such as an
 * article id, and are used as they are. There are no methods or mutable state, only constant
 * values.
 */
package com.seldenia.jameic.http;

/**
 * Every field is a public static final String set from a literal, so Java treats it as a
 * compile-time constant and copies the text into each class that reads it. After changing a path,
 * recompile those classes too, or they keep the old string.
 */
public class HttpClientApi {

    //页面预览
    public static final String PREVIEW_PAGE = "page/preview";
    //jmg 页面数据
    public static final String JMG_PAGE = "page/jmgPage";
    /**
     * Shares the final "homePage" segment with HOSPITAL_MAIN, but under page/ rather than
     * hospital/, so the two reach different endpoints.
     */
    public static final String APP_PAGE = "page/homePage";//首页楼层数据

    /**
     * The two floor paths use the same page/ prefix as the preview and home requests, and only the
     * last segment selects which floor data comes back.
     */
    public static final String FLOOR_OTHER_PAGE = "page/otherPage";//任意楼层页面
    public static final String FLOOR_CAMPAIGN_PAGE = "page/groupBuyPage";//团购秒抢楼层页面

    /**
     * The version check sits under baseinfo/, the same prefix as BASE_DATA and BASE_AREA, and not
     * under user/.
     */
    public static final String APP_UPDATE_INFO = "baseinfo/check_version";
    public static final String SELECT_DOCTOR = "doctor/selectDoctor";//为你精选医生
    /**
     * Both doctor selection paths use the doctor/ prefix, but their last segments differ
     * ("selectDoctor" and "dailyDoctorSelect"), so they are separate endpoints.
     */
    public static final String SELECT_DOCTOR_NOTGOODS = "doctor/dailyDoctorSelect";//每日精选医生
    public static final String PRIVILEGE_DETAILS = "doctor/detailsPrivileges";//特权详情
    //分享信息
    public static final String SHARE_INFO = "doctor/doctorSharing";

    //基础模块
    public static final String BASE_DATA = "baseinfo/basedata";//基础数据
    public static final String BASE_AREA = "baseinfo/area";//地区
    /**
     * Holds exactly the same string as HOSPITAL_INFO further down, so both names reach one
     * endpoint. They are separate constants, so editing one leaves the other unchanged.
     */
    public static final String HOSPITAL_POSITION = "hospital/hospitalPosition";//医院位置
    //邀请
    public static final String USER_SHARE = "user/invite";
    /**
     * Both invite paths sit under user/, while SHARE_INFO for doctors sits under doctor/.
     */
    public static final String USER_SHARE_CALL_BACK = "user/shareCallBack";

    //webView
    public static final String DOCOR_HCERT = "doctor/doctorCertsH5?type=0&doctorUserId=";//医师证书
    /**
     * Same path and key as DOCOR_HCERT. Only the fixed type value differs (1 here, 0 there), so
     * the query string alone tells the two certificate kinds apart.
     */
    public static final String DOCOR_HONOR = "doctor/doctorCertsH5?type=1&doctorUserId=";//荣誉证书
    /**
     * An id can be appended directly only because the path already holds the "?". Any further
     * parameter added after the id has to start with "&".
     */
    public static final String GOODS_DETAIL_IMG = "product/detail?productId=";//图文详情
    /**
     * Equal to PRODUCT_VERIFYPRODUCT with "?productId=" added, so both reach the same path: this
     * one carries the id in the query, the other does not.
     */
    public static final String GOODS_VERIFY = "product/verifyProduct?productId=";//说明手册

    /**
     * The hospital id goes right after the "=". For example, HOSPITAL_HONOR + "7" yields
     * "hospital/honorList?hospitalId=7".
     */
    public static final String HOSPITAL_HONOR = "hospital/honorList?hospitalId=";//医院荣誉证书
    public static final String HOSPITAL_QUALIFICATION = "hospital/qualification?hospitalId=";//医院资质情况

    /**
     * The query key here is doctorId, unlike the certificate paths above, which take doctorUserId.
     * The id appended has to match the key it follows.
     */
    public static final String DOCTOR_MAIN_SHARE = "doctor/doctorHomepage?doctorId=";//医生主页分享
    //获取支付宝预支付信息
    public static final String PAY_ZFB_INFO = "payment/aliPrepay";

    //获取微信支付信息参数
    public static final String PAY_WX_INFO = "payment/wechatPrepay";

    //银行卡
    public static final String ZJ_CODE_SEND = "userAccount/zjBinCardSend";//发送验证码
    /**
     * Card binding and unbinding share the userAccount/ prefix with ZJ_CODE_SEND and with the
     * wallet paths further down.
     */
    public static final String USER_BANK_CARD_ADD = "userAccount/bindCard";//绑定银行卡
    public static final String USER_BANK_CARD_DEL = "userAccount/removeCard";//解绑银行卡

    /**
     * Unlike GOODS_DETAIL_IMG, this path holds no "?productId=", so nothing is appended to it.
     */
    public static final String COUPONE_GOODS_COUPON = "coupon/productCanReceiveCouponList";//商品页优惠券

    //用户信息及全局属性
    public static final String USER_SEND_CODE = "user/code";//发送验证码
    public static final String USER_REGISTER = "user/register";//注册
    public static final String USER_LOGIN = "user/login";//登录
    public static final String USER_REGISTER_AGREEMENT = "user/showProtocol";//用户协议

    public static final String USER_PERSONALMY = "user/personalMy";//用户信息
    public static final String USER_DATA = "user/myInformation";//个人资料
    public static final String USER_DATASET = "user/myInformationEdit";//修改信息
    public static final String USER_EDIT_PWD = "user/updatePassword";//修改密码
    public static final String USER_LOGIN_OUT = "user/logout";
    public static final String USER_FAV = "user/favUser";//关注用户
    public static final String USER_TIME_ID = "user/timCustServiceInfo";//tim 客服信息
    public static final String USER_THIRDLOGIN = "user/thirdLogin";//第三方登录
    public static final String USER_THIRDLOGINBINDPHONE = "user/thirdLoginBindPhone";//第三方登录绑定手机号
    public static final String USER_DOCTORCONSULTCOUNT = "user/doctorConsultCount";//我的咨询医生数量
    public static final String USER_PWD_VERIFICATION = "user/verifyOldPhonePassword";//验证原手机号密码
    public static final String USER_UPDATEPHONE = "user/updatePhone";//修改手机帐号
    /**
     * USER_RESET_PWD ("user/resetPassword") and USER_EDIT_PWD ("user/updatePassword") are
     * different endpoints.
     */
    public static final String USER_RESET_PWD = "user/resetPassword";
    public static final String USER_OTHERPAGE = "user/otherUserMainPage";//其他用户主页
    public static final String USER_MYPAGE = "user/myPage";//个人中心
    public static final String USER_USER_LEVEL = "user/userLevel";//会员等级
    public static final String USER_HOPPYLISTS = "user/hoppyLists";//获取用户偏好列表
    public static final String USER_HOPPYLISTSSAVED = "user/hoppyListsSaved";//用户偏好保存
    public static final String USER_TIM_SWITCH = "user/timNoticeOpen";//通知客服消息提醒开关


    //消息
    public static final String MESSAGE_BIND_ACCOUNT = "message/regPushDevice";//注册推送设备
    public static final String MESSAGE_LIST = "message/messageList";//消息列表
    public static final String MESSAGE_READ = "message/messageRead";//更新消息为已读
    public static final String MESSAGE_DELETE = "message/delMessage";//删除消息
    public static final String MESSAGE_CENTER = "message/messageCenter";//消息中心

    //金融模块
    public static final String BANK_INFO = "userAccount/bankInfo";//银行信息
    /**
     * These article paths, along with INTEGRAL_SHOP_RULE and LEVEL_EXPLAIN, all reach
     * article/articleDetail. They differ only in the fixed id, which is already part of the
     * constant, so nothing is appended to them.
     */
    public static final String BANK_AGREEMENT = "article/articleDetail?id=11";//金融协议
    public static final String RIGSTER_AGRMENT = "article/articleDetail?id=5";//用户注册协议
    public static final String INSURANCE_AGREEMENT = "article/articleDetail?id=6";//保险协议

    //通用问题模块
    public static final String HELP_CENTER = "article/index?userType=0";//帮助中心
    /**
     * HELP_CENTER just above also fixes its query (userType=0), whereas this path has no query at
     * all.
     */
    public static final String UEL_ABOUT_US = "page/aboutJiamei";//关于我们

    //获取推荐商品
    public static final String GOODS_RECOMMEND_LIST = "product/recommends";

    //获取商品列表参数
    public static final String GOODS_LIST = "product/productList";

    //获取商品详情参数
    public static final String GOODS_DETAIL = "product/productDetail";


    //获取关注商品列表
    public static final String GOODS_FOLLOWS = "product/follows";

    //可预约商品列表
    public static final String GOODS_APPOINTMENT_LIST = "product/retentionProducts";

    //商品添加喜欢
    public static final String GOODS_FAV = "product/productFav";

    //活动商品列表
    public static final String GOODS_CAMPAIN_LIST = "campaign/campaignproductList";

    //医院列表
    public static final String HOSPITAL_HOSPITALLIST = "hospital/hospitalList";

    //医院主页
    public static final String HOSPITAL_MAIN = "hospital/homePage";

    //医院位置信息
    public static final String HOSPITAL_INFO = "hospital/hospitalPosition";

    //获取商品类型列表参数
    public static final String PRODUCT_TYPE_LIST = "product/productTypeList";

    //购物车添加
    public static final String SHOPCART_ADD = "shopcart/addShopCart";

    //购物车查询
    public static final String SHOPCART_SELECT = "shopcart/selectShopCart";

    //购物车重新保存
    public static final String SHOPCART_EDIT = "shopcart/editShopCart";

    //购物车删除
    public static final String SHOPCART_DEL = "shopcart/deleteShopCart";

    //购物车列表
    public static final String SHOP_CART_LIST = "shopcart/list";

    //立即购买
    public static final String BUY_NOW = "order/buyNowCreateShopCart";

    //获取热搜商品
    public static final String GOODS_SEARCH_HOT = "product/hotSearchList";


    //验证商品是否允许加入购物车
    public static final String PRODUCT_VERIFYPRODUCT = "product/verifyProduct";

    //获取医院品牌参数
    public static final String HOSPITAL_BRAND = "hospital/brandList";

    //医院品牌下的商品
    public static final String HOSPITAL_GOODS_LIST = "hospital/hospitalProducts";

    //获取商品浏览记录
    public static final String GOODS_BROWSEHISTORY = "product/browseHistory";

    //删除商品浏览记录
    public static final String GOODS_DELETE_BROWSEHISTORY = "product/delBrowseHistory";

    //提交订单前验证商信息及优惠券
    public static final String ORDER_SELECT_LIST = "order/selectOrderList";

    //提交订单前验证商信息
    public static final String ORDER_CONFIRM = "order/checkOrder";

    //检查优惠券和积分并保存订单
    public static final String ORDER_SAVE = "order/saveOrder";

    //获取订单列表信息
    public static final String ORDER_LIST = "order/orderList";

    //取消订单
    public static final String ORDER_CANCEL = "order/orderCancel";

    //退款取消
    public static final String ORDER_REFUND_CANCEL = "order/refundCancel";

    //退款保存
    public static final String ORDER_REFUND_SAVE = "order/refundSave";

    //订单详情
    public static final String ORDER_DETAIL = "order/orderDetail";

    //获取支付信息参数
    public static final String ORDER_PAY_INFO = "order/paymentPage";

    //支付余款信息
    public static final String ORDER_PAY_TAIL_INFO = "order/checkPayRetainage";

    //确认支付余款
    public static final String ORDER_PAY_TAIL_SAVE = "order/confirmPayRetainage";

    //获取订单可用优惠券信息
    public static final String ORDER_AVAILABLE_COUPON = "coupon/orderAvailableCoupon";

    //储值余额支付
    public static final String ORDER_PAY_BALANCE = "order/payment";

    //保险费详情
    public static final String ORDER_INSURANCE_INFO = "insuranceFee/detailShow";

    //创建二维码
    public static final String ORDER_QR_CODE = "order/genOrderQr";

    //用户日记详情列表
    public static final String USER_DIARY_LIST = "diary/userDiaryDetailList";

    //获取积分明细
    public static final String INTEGRAL_DETAIL = "integralAccount/detailList";

    //可积分兑换的优惠券
    public static final String INTEGRAL_COUPONE = "coupon/canIntegralExchangeCouponList";

    //优惠券列表
    public static final String COUPON_COUPONLIST = "coupon/couponList";

    //可领取优惠券信息
    public static final String COUPON_CANRECEIVELIST = "coupon/canReceiveCouponList";

    //领取优惠券
    public static final String COUPON_RECEIVECOUPON = "coupon/receiveCoupon";

    ///////////////////帖子模块
    //发布帖子
    public static final String NOTE_CREATE = "post/postCreate";

    //获取帖子列表
    public static final String NOTE_LIST = "post/postList";

    //热门话题的帖子列表查询
    public static final String POST_LIST_TAG = "diary/postListByTag";

    //获取收藏帖子列表
    public static final String NOTE_FAVLIST = "post/favList";

    //获取浏览帖子列表
    public static final String NOTE_VIEWLIST = "post/viewList";

    //删除浏览历史
    public static final String POST_DELVIEW = "post/delView";

    //获取帖子小分类列表
    public static final String POST_SMALLCLASSLIST = "post/smallClassList";

    //获取话题列表
    public static final String DIARY_TAGLIST = "diary/diaryTagList";

    ////////////////////回复模块
    //用户回复列表
    public static final String USERREPLY_USERREPLYLIST = "userReply/userReplyList";

    //回复帖子
    public static final String USERREPLY_SAVE = "userReply/save";

    //点赞回复
    public static final String USERPRAISE_LIKED = "userPraise/save";

    //举报文章分类
    public static final String REPORT_ARTICLETYPELIST = "post/reportArticleTypeList";

    //举报文章
    public static final String REPORT_ARTICLE = "post/reportArticle";

    //拉黑用户
    public static final String PULL_BLACK = "post/black";

    //拉黑名单
    public static final String BLACK_USER = "post/blackList";

    ///////////////////////日记模块
    //获取美丽日记列表
    public static final String DIARY_LIST = "diary/beautifulDiaryList";
    /**
     * Same final segment as NOTE_VIEWLIST ("viewList"), but under diary/ instead of post/. The
     * prefix alone separates diary browsing history from post browsing history.
     */
    public static final String DIARY_VIEWLIST = "diary/viewList";//日记浏览记录

    //获取日记收藏列表
    public static final String DIARY_FAVLIST = "diary/favList";

    //日记点赞
    public static final String DIARYNOTE_FAV = "diary/fav";

    //日记取消点赞
    public static final String DIARYNOTE_DELFAV = "diary/delFav";

    //获取当前日记信息
    public static final String DIARY_SHOWDETAIL = "diary/showDetail";

    //获取日记详情信息
    public static final String DIARY_MAIN_DETAIL = "diary/showList";

    //日记本主页数据
    public static final String DIARY_MAIN = "diary/show";

    //新增日记
    public static final String DIARY_CREATE = "diary/diaryDetailCreate";

    //日记本列表
    public static final String DIARYBOOK_LIST = "diary/list";

    //日记本新增
    public static final String DIARY_BOOKCREATE = "diary/diaryCreate";

    //日记本根据品类列表搜索
    public static final String DIARY_LIST_TAG = "diary/diaryListByTag";
    /**
     * Holds the same string as DIARY_LIST_TAG just above, so both names reach
     * "diary/diaryListByTag".
     */
    public static final String DIARY_TAG_LIST = "diary/diaryListByTag";

    //获取医生列表
    public static final String DOCTOR_LIST = "doctor/doctorList";

    //医生主页
    public static final String DOCTOR_MAIN = "user/doctorMainPage";

    //医生排行榜
    public static final String DOCTOR_RANKINGS = "doctor/doctorRanking";

    //医生擅长项目
    public static final String DOCTOR_RANKINGS_TYPE = "doctor/doctorsAreGoodAt";

    //医生浏览记录
    public static final String DOCTOR_BROWSEDOCTORLIST = "doctor/browseDoctorList";

    //删除医生浏览记录
    public static final String DOCTOR_DELDOCTORVIEW = "doctor/delDoctorView";

    //获取视频列表
    public static final String VIDEO_LIST = "diary/videoList";

    //搜索医生
    public static final String DOCTOR_SEARCH = "doctor/searchDoctor";

    /*
    精选日记列表
     */
    public static final String DIARY_REFINED_LIST = "diary/refinedlList";//精选日记列表


    ///抽奖模块
    public static final String INEGRAL_PRIZE_INFO = "luckDraw/integralDrawList";//积分抽奖奖品列表
    /**
     * The lottery paths share the luckDraw/ prefix with the sign-in paths below, while
     * USERTASK_LIST uses userTask/ instead.
     */
    public static final String INEGRAL_PRIZE = "luckDraw/integralLottery";//积分抽奖
    public static final String PRIZE_RECORD = "luckDraw/recordList";//奖励记录
    /**
     * Like BANK_AGREEMENT, the article id is fixed inside the constant, so the path is used
     * exactly as written.
     */
    public static final String INTEGRAL_SHOP_RULE = "article/articleDetail?id=8";//积分商城规则
    public static final String SIGN_LUCK = "luckDraw/sign";//签到
    public static final String SIGN_INFO = "luckDraw/toSign";//进入签到页面
    public static final String SIGN_REMIND = "luckDraw/signRemind";//签到提醒
    public static final String USERTASK_LIST = "userTask/list";//任务列表

    /**
     * 积分兑换优惠券
     */
    public static final String INEGRAL_EXCHANGE_COUPON = "integralAccount/exchangeCoupon";


    ///////////钱包
    public static final String USER_WALLET_INFO = "userAccount/list";//钱包
    /**
     * The wallet, withdrawal and pay-password paths all share the userAccount/ prefix used by card
     * binding above.
     */
    public static final String USER_WALLET_DEAIL = "userAccount/accountDetail";//钱包详情
    public static final String USER_WITHDRAW = "userAccount/withdraw";//提现
    public static final String USER_WITHDRAWALS_INFO = "userAccount/withdrawPage";//提现页面信息
    public static final String USERACCOUNT_CHECKPAYPSW = "userAccount/checkPayPsw";//检验支付密码
    public static final String USERACCOUNT_MODIFYPAYPSW = "userAccount/modifyPayPsw";//修改支付密码
    public static final String USERACCOUNT_ISSETPAYPSW = "userAccount/isSetPayPsw";//验证是否设置支付密码

    public static final String LEVEL_EXPLAIN = "article/articleDetail?id=10";//等级说明

    /**
     * Uses the campaign/ prefix, the same one as GOODS_CAMPAIN_LIST.
     */
    public static final String CAMPAIGN_TIME_INFO = "campaign/campaignTimeInfo";//定金尾款日期

    //关注与粉丝
    public static final String CUSTOMER_FOLLOW = "user/myAttenions";//我的关注
    public static final String CUSTOMER_FANS = "user/myFans";//我的粉丝

    //评价模块
    public static final String EVALUATE_LIST = "ordersEvaluation/orderEvaluateList";//评价列表
    /**
     * Both evaluation paths share the ordersEvaluation/ prefix with EVALUATE_LIST; only the last
     * segment changes.
     */
    public static final String ORDER_EVALUATE_INFO = "ordersEvaluation/orderEvaluate";//评价详情
    public static final String ORDER_EVALUATE = "ordersEvaluation/evaluation";//评价

    /**
     * Sits under order/, not ordersEvaluation/, even though it is placed among the evaluation
     * paths.
     */
    public static final String ORDER_MYBEAUTIFULCASE = "order/myBeautifulCase";//我的美丽案例

}
