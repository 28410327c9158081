/*
 * Stand-in for the Tencent IM (TIM) SDK: a user's profile as TIMFriendshipManager answers it.
 */
package com.tencent;

public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
