/*
 * Holds the login service's app id, account type and millisecond timeout as static, process-wide
 * values. This class exposes only setters for them.
 */
package com.seldenia.jameic.util.chat;

/**
 * 登录服务（TLS）的配置：SDK appid、账号类型、请求超时（毫秒），由 InitBusiness 在初始化时填入
 */
public class TLSConfiguration {
    private static int sdkAppid;
    private static int accountType;
    private static int timeout;

    public static void setSdkAppid(int sdkAppid) {
        TLSConfiguration.sdkAppid = sdkAppid;
    }

    public static void setAccountType(int accountType) {
        TLSConfiguration.accountType = accountType;
    }

    public static void setTimeout(int timeout) {
        TLSConfiguration.timeout = timeout;
    }
}
