/*
 * Process-wide Observable for friendship change notices. getInstance creates it lazily with
 * double-checked locking, and the volatile field makes the fully built object visible to other
 * threads.
 */
package com.seldenia.jameic.util.chat.event;

import java.util.Observable;

/**
 * 好友关系变化通知，全局唯一；InitBusiness 初始化时创建
 */
public class FriendshipEvent extends Observable {

    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }
}
