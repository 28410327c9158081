/*
 * Signs in through a third-party account by POSTing the openId, login type, avatar and nickname to
 * user/thirdLogin. The reply is parsed into the same User type that LoginTask returns.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.AbstractHttpTask;

public class LoginThirdTask extends AbstractHttpTask<User> {

    /**
     * Values for loginType; the constructor passes any int through without checking it against
     * these two.
     */
    public static final int LOGINTYPE_WEI = 1;
    public static final int LOGINTYPE_QQ = 2;


    public LoginThirdTask(Context context, String openId, int loginType,String avatar,String nickName) {
        super(context);
        this.inputParams.put("openId",openId);
        this.inputParams.put("loginType",loginType);
        this.inputParams.put("clientType",1);
	    this.inputParams.put("avatar",avatar);
	    this.inputParams.put("nickName",nickName);
    }

    /**
     * get 或者 post
     */
    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/thirdLogin";
    }

    @Override
    public  User parse(String response){
        return JSON.parseObject(response, User.class);
    }
}
