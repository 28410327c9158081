/*
 * Builds the app-wide state once, when the process starts: it restores the saved user and base
 * data from the "jameic" preferences, creates one OkHttp client and a Retrofit ApiService built on
 * it, starts location updates, watches connectivity changes and initialises the chat SDK. If a
 * saved token exists, it binds the push and chat accounts. Other code reaches all of this through
 * getInstance, which returns null until onCreate has run. The user, base data, phone number and
 * device id are written through to preferences. Location, pay type, city, province, app id and
 * push token are kept only in memory and are lost when the process ends.
 */
package com.seldenia.jameic;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.BaseData;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.bean.Location;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.exception.CrashException;
import com.seldenia.jameic.http.ApiService;
import com.seldenia.jameic.http.task.MessageBindAccountTask;
import com.seldenia.jameic.receiver.MyLocationListener;
import com.seldenia.jameic.receiver.NetworkStateReceiver;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.chat.InitBusiness;
import com.seldenia.jameic.util.chat.event.MessageEvent;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import cn.bertsir.zbar.QrConfig;
import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 应用：当前用户、基础数据、定位、网络请求、推送与云通讯的初始化
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private SharedPreferences preferences;
    private User user;
    private BaseData baseData;
    private Location location;
    private AMapLocationClient locationClient;
    private OkHttpClient okHttpClient;
    private ApiService apiService;
    private OrderPayType orderPayType;
    private City city;
    private City province;
    private String wxAppId;
    private String miPushToken;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Installed before any other setup, so an exception thrown later in onCreate already
        // reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashException(this));
        preferences = getSharedPreferences("jameic", Context.MODE_PRIVATE);
        // When nothing was saved this can leave user or baseData null; getCurrentUser and
        // getBaseData then replace null with an empty object.
        user = JSON.parseObject(preferences.getString("user", null), User.class);
        baseData = JSON.parseObject(preferences.getString("base_data", null), BaseData.class);

        // Kept as a field because onCancelHttp cancels requests through this client's dispatcher,
        // and that only works for calls made on this same instance.
        okHttpClient = new OkHttpClient();
        apiService = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        // Fixes are delivered to MyLocationListener; getLocation stays null until something calls
        // setLocation.
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(new MyLocationListener());
        locationClient.startLocation();

        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        InitBusiness.initSDK(this, 0);
        // Goes through getCurrentUser rather than the raw field, so a missing saved user gives an
        // empty token and skips binding instead of dereferencing null.
        if (!TextUtils.isEmpty(getCurrentUser().getToken())) {
            bindAccount();
        }
    }

    /**
     * 当前用户，未登录时为空的 User（token 为空）。不叫 getUser：Context 已有返回 UserHandle 的 getUser()
     */
    public User getCurrentUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * 保存登录用户；null 表示退出登录
     */
    public void setUser(User user) {
        this.user = user;
        // Passing null to putString is how Android removes the key, so after logout the next start
        // restores no user; apply writes asynchronously.
        preferences.edit().putString("user", user == null ? null : JSON.toJSONString(user)).apply();
    }

    public BaseData getBaseData() {
        if (baseData == null) {
            baseData = new BaseData();
        }
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
        preferences.edit().putString("base_data", JSON.toJSONString(baseData)).apply();
    }

    /**
     * 定位结果，未定位时为 null
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AMapLocationClient getLocationClient() {
        return locationClient;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 界面关闭时调用：请求不分界面，所以只在最后一个界面关闭后取消所有未完成的网络请求
     */
    public void onCancelHttp() {
        // The stack is empty only after the last activity has closed, so closing one screen while
        // others remain open leaves their requests running.
        if (getStackManager().getCurrentActivity() == null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    public ActivityManager getStackManager() {
        return ActivityManager.getInstance();
    }

    /**
     * 登录后绑定推送账号（设备 + 用户）并登录云通讯
     */
    public void bindAccount() {
        // The push device key is the token from setMiPushToken when one has been set, otherwise
        // the generated device id; for example, with no token yet, the saved UUID is bound to the
        // user's uid.
        new MessageBindAccountTask(this, miPushToken == null ? getAppUniqueID() : miPushToken, getCurrentUser().getUid()).send();
        HttpUtil.httpReqeustTlsLogin(getCurrentUser().getTimIdentifier(), getCurrentUser().getTimSig());
    }

    /**
     * 退出后解绑：推送设备不再对应任何用户
     */
    public void unBindAccount() {
        // Must pick the device key exactly as bindAccount does, so the empty uid replaces the same
        // binding that bindAccount created.
        new MessageBindAccountTask(this, miPushToken == null ? getAppUniqueID() : miPushToken, "").send();
    }

    /**
     * 云通讯登录后开始接收新消息：每来一条就通知各页刷新未读数（"message_change"）；多次调用只登记一次
     */
    public void initImPush() {
        MessageEvent.getInstance().addObserver(newMessageObserver);
    }

    /**
     * A single final instance, so every initImPush call passes the same object to addObserver,
     * which ignores an observer that is already registered.
     */
    private final Observer newMessageObserver = new Observer() {
        @Override
        public void update(Observable observable, Object message) {
            // Posts a message-change event to EventBus; subscribers then re-read counts such as
            // getUnReadMsgCount.
            EventBus.getDefault().post(new EventMessage(EventMessage.EVENT_MESSAGE_CHANGE));
        }
    };

    /**
     * 所有会话的未读消息数
     */
    public int getUnReadMsgCount() {
        // A null conversation list counts as zero unread; otherwise the per-conversation counts
        // are summed, for example 3 and 4 give 7.
        long count = 0;
        List<TIMConversation> list = TIMManager.getInstance().getConversionList();
        if (list == null) {
            return 0;
        }
        for (TIMConversation conversation : list) {
            count += conversation.getUnreadMessageNum();
        }
        return (int) count;
    }

    public OrderPayType getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(OrderPayType orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getPhoneNum() {
        return preferences.getString("phone", "");
    }

    public void setPhoneNum(String phoneNum) {
        preferences.edit().putString("phone", phoneNum).apply();
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setProvince(City province) {
        this.province = province;
    }

    public void setWXAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setMiPushToken(String miPushToken) {
        this.miPushToken = miPushToken;
    }

    public QrConfig getQrConfig() {
        // Returns a new default config on every call, so a caller's changes do not carry over to
        // the next scan.
        return new QrConfig();
    }

    /**
     * 设备唯一标识：第一次运行时生成并保存
     */
    public String getAppUniqueID() {
        // Generated on first use and saved under "device_id"; every later call, including after a
        // restart, returns the same UUID until the app data is cleared.
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public String getDeviceInfo() {
        // Produces text such as "<manufacturer> <model> Android <release>", separated by single
        // spaces.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public boolean isRoot() {
        // Checks only for a su binary at these two paths.
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own installed package should not fail here, so the checked
            // exception is wrapped in an unchecked one and callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public String getVersion() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }
}
