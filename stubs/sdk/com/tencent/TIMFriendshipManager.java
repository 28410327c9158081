/*
 * Stand-in for the Tencent IM (TIM) SDK: profiles. There is no profile server here, so each
 * asked-for user gets a profile that holds their identifier.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            profiles.add(new TIMUserProfile(identifier));
        }
        callBack.onSuccess(profiles);
    }
}
