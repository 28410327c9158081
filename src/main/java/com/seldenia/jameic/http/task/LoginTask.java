/*
 * Logs a user in by POST to user/login and parses the reply into User. The device id is read from
 * MyApplication at construction time.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.AbstractHttpTask;

/*用户登录*/
public class LoginTask extends AbstractHttpTask<User> {


    public static final int TYPE_PWD = 1;
    public static final int TYPE_VERIFY = 2;

    public LoginTask(Context context, String phone, String secret, int type) {
        super(context);
        inputParams.put("phone", phone);
        // Only TYPE_VERIFY sends the secret as verifyCode. TYPE_PWD and any other value send it as
        // password, so exactly one of the two keys is ever present.
        if (TYPE_VERIFY == type) {
            inputParams.put("verifyCode", secret);
        } else {
            inputParams.put("password", secret);
        }
        inputParams.put("deviceId", MyApplication.getInstance().getAppUniqueID());//设备ID
        // clientType is fixed at 1, the same value LoginThirdTask sends.
        inputParams.put("clientType", 1);

    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/login";
    }

    @Override
    public User parse(String response) {
        return JSON.parseObject(response, User.class);
    }
}
