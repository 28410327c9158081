/*
 * Stand-in for the Tencent IM (TIM) SDK: the answer to a call with no result, such as login.
 */
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
