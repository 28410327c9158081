/*
 * Process-wide Observable that observers join to hear conversation refresh notices. The instance
 * is made lazily under a class lock and checked twice, so calls after creation skip the lock.
 */
package com.seldenia.jameic.util.chat.event;

import java.util.Observable;

/**
 * 会话刷新通知，全局唯一；InitBusiness 初始化时创建
 */
public class RefreshEvent extends Observable {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }
}
