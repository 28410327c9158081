/*
 * Pairs an IM conversation with the peer's profile for one row of the conversation list, and reads
 * the newest message on demand. The profile arrives later through its setter, so getName falls
 * back to the conversation's peer id until then.
 */
package com.seldenia.jameic.bean.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.seldenia.jameic.util.chat.MessageFactory;

import java.util.List;

/**
 * 会话列表的一项：IM 会话和对方资料（资料后到，之前为 null）
 */
public class Conversation {

    private TIMConversation conversation;
    private TIMUserProfile userProfile;
    private Message lastMessage;

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMUserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(TIMUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * 显示的名字：有资料时取资料的帐号，否则为对方帐号
     */
    public String getName() {
        // When userProfile is still null, the conversation must already be set, or this call
        // dereferences null.
        return userProfile != null ? userProfile.getIdentifier() : conversation.getPeer();
    }

    /**
     * 会话最新一条消息，没有消息时为 null
     */
    public Message getLastMessage() {
        // Resetting first means a conversation with no messages now returns null, not a message
        // cached on an earlier call.
        lastMessage = null;
        // Only one message, the newest, is requested from the conversation.
        List<TIMMessage> messages = conversation.getLastMsgs(1);
        if (messages != null && !messages.isEmpty()) {
            lastMessage = MessageFactory.getMessage(messages.get(0));
        }
        return lastMessage;
    }
}
