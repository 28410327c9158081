/*
 * Stand-in for the Tencent IM (TIM) SDK: where a message is in sending (TIMMessage.status).
 */
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail
}
