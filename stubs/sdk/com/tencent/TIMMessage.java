/*
 * Stand-in for the Tencent IM (TIM) SDK: a message, a list of elements. Its conversation,
 * time (seconds) and whether it is the logged-in user's own are set when it is sent or received;
 * its status is Sending until then (SendFail when sending fails).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private long timestamp = System.currentTimeMillis() / 1000;
    private boolean self = true;
    private TIMConversation conversation;
    private TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    public long getElementCount() {
        return elements.size();
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    void sendFailed() {
        status = TIMMessageStatus.SendFail;
    }

    void placeIn(TIMConversation conversation, boolean self) {
        this.conversation = conversation;
        this.self = self;
        status = TIMMessageStatus.SendSucc;
        timestamp = System.currentTimeMillis() / 1000;
    }
}
