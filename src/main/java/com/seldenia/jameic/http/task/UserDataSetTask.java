/*
 * Saves a user's profile by POSTing eleven fields to user/myInformationEdit, and returns the
 * response data unparsed.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class UserDataSetTask extends AbstractHttpTask<String> {
    public UserDataSetTask(Context context, String userId, String avatar, String nickName, int sex, String age, String selfIntro, String doneProjectId, String wantedProjectId, String region, String province, String city) {
        super(context);
        // The userId argument goes out under queryUserId, the same key UserDataTask sends.
        // selfIntro goes out as introduce.
        inputParams.put("queryUserId", userId);
        inputParams.put("avatar", avatar);
        inputParams.put("nickName", nickName);
        // sex is the only int field. age is a String, so the caller decides its format.
        inputParams.put("sex", sex);
        inputParams.put("region", region);
        inputParams.put("province", province);
        inputParams.put("city", city);
        inputParams.put("age", age);
        inputParams.put("introduce", selfIntro);
        inputParams.put("doneProjectId", doneProjectId);
        inputParams.put("wantedProjectId", wantedProjectId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/myInformationEdit";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
