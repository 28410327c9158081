/*
 * Bridges the IM SDK's message callback to Observable. The single instance registers itself as a
 * message listener when it is first built, then forwards new messages to its observers one by one.
 */
package com.seldenia.jameic.util.chat.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息通知：收到 IM 新消息时，每条消息通知一次观察者，参数为该 TIMMessage
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
        //注册消息监听器
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // setChanged is needed before every notify because notifyObservers clears the changed
        // flag. Without it, only the first message in a batch would reach observers.
        for (TIMMessage item : list) {
            setChanged();
            notifyObservers(item);
        }
        // 不拦截，其他监听器照样收到
        return false;
    }
}
