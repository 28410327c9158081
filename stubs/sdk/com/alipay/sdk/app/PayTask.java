/*
 * Stand-in for the Alipay SDK's PayTask, a billing stand-in: no payment can be made here, so
 * payV2 answers unpaid, resultStatus "6001" (cancelled by the user), with an empty result. Only a
 * test's own call to setResultStatus may make it answer otherwise.
 * The answer map holds "resultStatus", "result" and "memo".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer; null goes back to unpaid. */
    public static void setResultStatus(String status) {
        resultStatus = status != null ? status : UNPAID;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", "");
        answer.put("memo", UNPAID.equals(resultStatus) ? "用户取消" : "");
        return answer;
    }
}
