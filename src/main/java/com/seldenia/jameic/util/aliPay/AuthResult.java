/*
 * Parses the raw result map of an authorization call. resultStatus is copied as is, and the result
 * string, made of key=value pairs joined by &, is scanned for result_code and auth_code. Each
 * field stays null when the map lacks it or when result is null or empty.
 */
package com.seldenia.jameic.util.aliPay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：map 里的 resultStatus，以及 result 串（key=value&key=value）里的 result_code 和 auth_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 值两端带引号或花括号时去掉
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A pair with no '=' is skipped. Only the first '=' splits a pair, so "auth_code=a=b"
        // gives "a=b". Other keys are ignored, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Strips one outer pair only when both ends match, so {x} gives x. "{x" stays unchanged, and a
     * two-character "" becomes empty.
     */
    private static String removeBrackets(String value) {
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
                || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
