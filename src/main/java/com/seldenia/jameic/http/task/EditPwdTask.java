/*
 * Sends a password change to "user/updatePassword" by POST and returns the reply as raw text for
 * the caller to interpret.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 修改密码
 * 
 */
public class EditPwdTask extends AbstractHttpTask<String> {
	public static final int TYPE_PASSWORD = 1;// 修改用户密码
	public static final int TYPE_PAY = 2;// 修改支付密码

	/**
	 * All five values go into inputParams as given; nothing here compares newPassword with
	 * repassword or checks type against the two constants.
	 */
	public EditPwdTask(Context activity, String phone, String oldPassword, String newPassword, String repassword, int type) {
		super(activity);
		this.inputParams.put("phone", phone);
		this.inputParams.put("oldPassword", oldPassword);
		this.inputParams.put("newPassword", newPassword);
		this.inputParams.put("repassword", repassword);
		this.inputParams.put("type", type);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "user/updatePassword";
	}

	@Override
	public String parse(String jsonString) {
		return jsonString;
	}

}
