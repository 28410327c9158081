/*
 * Wraps the app's network calls for logging in to the Tencent IM service, fetching base data,
 * logging out and liking an item. Each method builds a task or IM login, attaches an anonymous
 * callback and sends it. Results come back through the callback, which updates MyApplication,
 * calls TIMManager, or posts a Message to the caller's Handler. The only state shared across calls
 * is the static login retry counter.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.bean.BaseData;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BaseDataTask;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.LoginOutTask;
import com.seldenia.jameic.view.account.LoginActivity;

public class HttpUtil {

	// IM登录失败后剩余的重试次数
	private static int loginRetryCount = 3;

	/**
	 * 腾讯IM
	 * @param userId
	 * @param usersig
	 */
	public static void httpReqeustTlsLogin(final String userId, final String usersig) {
		LogUtil.e(""+userId);
		TIMUser timUser = new TIMUser();
		timUser.setAccountType(String.valueOf(25852));
		timUser.setAppIdAt3rd(String.valueOf(1400087797));
		timUser.setIdentifier(userId);
		// The same numeric app id is passed here and as the string set above, so both must change
		// together.
		TIMManager.getInstance().login(1400087797, timUser, usersig, new TIMCallBack() {
			@Override
			public void onSuccess() {
				LogUtil.e("云通讯IM登录成功!");
				MyApplication.getInstance().initImPush();
			}

			@Override
			public void onError(int i, String s) {
				// On failure the login is retried at once with the same credentials and no delay.
				// The counter drops after the new login starts, so with the start value of 3 the
				// fourth failure ends the attempts.
				LogUtil.e(i + " errmsg: " + s);
				if(loginRetryCount>0){
					httpReqeustTlsLogin(userId, usersig);
					loginRetryCount--;
				}

			}
		});
	}
	/**
	 * Same login as above, but the caller's callback replaces the retry and push setup, so the
	 * caller must handle both outcomes itself.
	 */
	public static void httpReqeustTlsLogin(final String userId, final String usersig,TIMCallBack timCallBack) {
		TIMUser timUser = new TIMUser();
		timUser.setAccountType(String.valueOf(25852));
		timUser.setAppIdAt3rd(String.valueOf(1400087797));
		timUser.setIdentifier(userId);
		TIMManager.getInstance().login(1400087797, timUser, usersig, timCallBack);
	}

	/**
	 * 获取基础数据
	 */
	public static void httpRequestBaseData(Context context, final Handler handler){
		// The handler may be null, in which case a successful result is only stored and a failure
		// is dropped.
		BaseDataTask baseDataTask = new BaseDataTask(context);
		baseDataTask.setCallBack(false, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object obj) {
				onBaseDataLoaded((BaseData)obj);
			}

			public void onBaseDataLoaded(BaseData baseData) {
				// Stored in MyApplication before the handler is told, so code reacting to what ==
				// 1 can read it from there.
				MyApplication.getInstance().setBaseData(baseData);
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Failure posts what == 0 with the server message in obj, so callers tell the two
				// outcomes apart by what.
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = 0;
					msg.obj = strMsg;
					handler.sendMessage(msg);
				}
			}
		});
		baseDataTask.sendWithoutDialog();
	}


	//退出登陆
	public static void httpRequestLoginOut(final Context context){
		LoginOutTask loginTask = new LoginOutTask(context);
		loginTask.setCallBack(false, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object obj) {
				onLogoutSuccess((String) obj);
			}

			public void onLogoutSuccess(String result) {
				TIMManager.getInstance().logout();
			}

			// The IM session is closed whether or not the server logout succeeds, so the client
			// does not stay logged in to IM after asking to log out.
			@Override
			public void onFailure(int errorNo, String strMsg) {
				TIMManager.getInstance().logout();
			}
		});
		loginTask.send();
	}

	/**
	 * 点赞
	 * @param context
	 * @param id 点赞目标id
	 * @param type 点赞目标类型
	 * @param position 用户操作的下标
	 * @param handler
	 */
	public static void httpRequestPraise(final Context context, String id, int type, final int position, final Handler handler){
		LikedTask likeTask = new LikedTask(context, id,type);
		likeTask.setCallBack(true, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object obj) {
				onPraiseSuccess((String) obj);
			}

			public void onPraiseSuccess(String result) {
				// handler is used here without a null check, so callers must pass one; arg1
				// carries the list position so the caller knows which row to update.
				Message msg = handler.obtainMessage();
				msg.arg1 = position;
				msg.sendToTarget();
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// A message containing 登录 (login) is taken to mean the user is not logged in and
				// opens LoginActivity instead of showing a toast.
				if (strMsg.contains("登录")) {
					ActivityUtil.next(context, LoginActivity.class);
				}else {
					Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
				}
			}
		});
		likeTask.send();
	}






}
