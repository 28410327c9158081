/*
 * Stand-in for ShareSDK's entry point: hands out the platforms, keeps the record of every
 * authorise, user-info and share request (getRecords, for tests) and the stand-in third-party
 * user the platforms log in as (setUser, for tests; by default "<platform>-user").
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final List<String> RECORDS = new ArrayList<>();
    private static String[] user;

    static {
        for (Platform platform : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()}) {
            PLATFORMS.put(platform.getName(), platform);
        }
    }

    private ShareSDK() {
    }

    /** null for a name no platform has. */
    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }

    /** Each request as "<platform> authorize", "<platform> showUser" or "<platform> share <title>". */
    public static List<String> getRecords() {
        return RECORDS;
    }

    public static void setUser(String userId, String userName, String userIcon) {
        user = new String[]{userId, userName, userIcon};
    }

    static void record(String request) {
        RECORDS.add(request);
    }

    static String[] standInUser(String platformName) {
        return user != null ? user : new String[]{platformName + "-user", platformName + " user", ""};
    }
}
