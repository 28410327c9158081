/*
 * Holds the resultStatus and result entries of a payment call's raw result map. Each is null when
 * the map has no such key, and neither value is parsed further.
 */
package com.seldenia.jameic.util.aliPay;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 map 里的 resultStatus（9000 成功，6001 取消）和 result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
