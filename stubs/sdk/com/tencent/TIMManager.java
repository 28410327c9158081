/*
 * Stand-in for the Tencent IM (TIM) SDK's manager. No IM server here: login succeeds for any
 * non-empty identifier and keeps who is logged in until logout; each user's conversations and
 * messages are kept in memory while the process runs. Messages from peers come in only through
 * receiveMessage (a test), which counts them unread and tells the message
 * listeners.
 */
package com.tencent;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** Logged-in identifier to that user's conversations, by type and peer. */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setLogLevel(TIMLogLevel level) {
    }

    public void disableAutoReport() {
    }

    public void disableCrashReport() {
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callBack) {
        if (user == null || TextUtils.isEmpty(user.getIdentifier())) {
            callBack.onError(1, "no identifier");
            return;
        }
        loginUser = user.getIdentifier();
        callBack.onSuccess();
    }

    public void logout() {
        loginUser = "";
    }

    /** The logged-in identifier, "" when no one is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** A new list each call; the caller may change it. */
    public List<TIMConversation> getConversionList() {
        return new ArrayList<>(userConversations().values());
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = userConversations();
        TIMConversation conversation = mine.get(key(type, peer));
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            mine.put(key(type, peer), conversation);
        }
        return conversation;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return userConversations().remove(key(type, peer)) != null;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /** A message from peer arrives (stand-in: the start command or a test sends it). */
    public void receiveMessage(TIMConversationType type, String peer, TIMMessage message) {
        getConversation(type, peer).receive(message);
        List<TIMMessage> arrived = new ArrayList<>();
        arrived.add(message);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onNewMessages(arrived);
        }
    }

    private Map<String, TIMConversation> userConversations() {
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(loginUser, mine);
        }
        return mine;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }
}
