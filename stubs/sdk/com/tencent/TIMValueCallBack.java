/*
 * Stand-in for the Tencent IM (TIM) SDK: the answer to a call with a result.
 */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
