/*
 * Stand-in for the Tencent IM (TIM) SDK: hears of messages that arrive from peers
 * (TIMManager.addMessageListener).
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
