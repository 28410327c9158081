/*
 * Stand-in for the Tencent IM (TIM) SDK: one conversation with a peer, kept in memory by
 * TIMManager. Sending adds the message to the conversation and answers onSuccess at once (there
 * is no server); messages from the peer count as unread until setReadMessage.
 */
package com.tencent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unreadCount;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /** null removes the draft. */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(user)) {
            message.sendFailed();
            callBack.onError(1, "not logged in");
            return;
        }
        message.placeIn(this, true);
        messages.add(message);
        callBack.onSuccess(message);
    }

    /**
     * Up to count messages, newest first, older than last (or the newest ones when last is null).
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = last == null ? messages.size() : messages.indexOf(last);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        callBack.onSuccess(page);
    }

    /** Up to count of the newest messages kept here, newest first, at once. */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> last = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && last.size() < count; i--) {
            last.add(messages.get(i));
        }
        return last;
    }

    public long getUnreadMessageNum() {
        return unreadCount;
    }

    public void setReadMessage() {
        unreadCount = 0;
    }

    void receive(TIMMessage message) {
        message.placeIn(this, false);
        messages.add(message);
        unreadCount++;
    }
}
