/*
 * Base for one API call: a subclass supplies the URL, the HTTP method and a parser, and the caller
 * fills inputParams, sets a callback and calls send. send shows a wait dialog or a
 * DataLoadingLayout on a live Activity. A new thread then runs sendWithoutDialog, which filters
 * the inputs into params, builds signed common headers and subscribes to the ApiService
 * observable. The JSON reply is routed by its code to onSuccess, onFailure, a forced logout, or a
 * resend after refreshing the skey. setCallBack has to run before send, which calls the callback
 * directly.
 */
package com.seldenia.jameic.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.TIMManager;
import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BaseData;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.receiver.NetworkStateReceiver;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.EmojiUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.MD5;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求抽象类
 * @param <T> 返回回来的数据
 */

public abstract class AbstractHttpTask<T> implements ResponseParser<T> {
    private final String tag = AbstractHttpTask.class.getSimpleName();

    /**
     * What is actually sent and signed: the entries of inputParams with non-null values, copied in
     * by sendWithoutDialog.
     */
    protected Map<String, Object> params;
    /**
     * Refilled by addCommonHeaders on every run. put replaces the earlier values, including the
     * timestamp, requestId and sign.
     */
    private Map<String, Object> headers;

    /**
     * Raw values set by subclasses or callers. Null values are skipped, and any value whose text
     * contains an emoji stops the request.
     */
    protected Map<String, Object> inputParams;

    private Context context;
    private AbstractHttpResponseHandler<T> callBack;
    private LoadingDialog waitDialog;
    Observable<ResponseBody> responseObservable;
    /**
     * Written in onSubscribe on the thread that runs sendWithoutDialog and read by cancel on
     * another thread; volatile makes that write visible there.
     */
    private volatile Disposable disposable;
    private DataLoadingLayout dataLoadingLayout;

    /**是否显示请求进度框*/
    private boolean showDialog = true;

    /**是否使用loading*/
    private boolean useDataLoadingLayout = false;

    public enum Method {
        /**POST方式*/
        POST,
        /**GET方式*/
        GET
    }

    /**
     * 设置回调参数
     * @param showDialog 是否显示请求进度框
     * @param callBack 回调方法
     */
    public void setCallBack(boolean showDialog, AbstractHttpResponseHandler<T> callBack) {
        this.showDialog = showDialog;
        this.callBack = callBack;
    }

    /**
     * 设置loading显示
     * @param dataLoadingLayout loading控件
     * @param useDataLoadingLayout 是否使用loading
     */
    public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout, boolean useDataLoadingLayout) {
        // When useDataLoadingLayout is true, the layout replaces the wait dialog in send and shows
        // the success or failure state once the response arrives.
        this.dataLoadingLayout = dataLoadingLayout;
        this.useDataLoadingLayout = useDataLoadingLayout;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AbstractHttpTask(Context context) {
        this.context = context;
        inputParams = new HashMap<>();
        headers = new HashMap<>();
        params = new HashMap<>();
    }

    /**
     * 请求链接
     *
     * @return 请求链接地址
     */
    public abstract String getUrl();
    /**
     * 请求方式
     */
    public abstract Method getMethod();

    public void cancel() {
        if (responseObservable != null) {
            responseObservable.unsubscribeOn(Schedulers.io());
        }
        if (disposable != null) {
            // Disposing the stored subscription stops this task's observer from receiving later
            // results.
            disposable.dispose();
        }
    }

    /**
     * 开始执行请求
     */
    public void send() {

        // UI work and onStart run only for an unfinished Activity. For any other context the
        // request is still sent, but without onStart, a dialog or a loading view.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {

            // The dialog and the loading layout are alternatives: with useDataLoadingLayout set,
            // the dialog is skipped even when showDialog is true.
            if (showDialog && !useDataLoadingLayout) {
                showWaitDialog(context.getResources().getString(R.string.txt_on_wait));
            }

            if(dataLoadingLayout != null && useDataLoadingLayout){
                dataLoadingLayout.showDataLoading();
            }
            callBack.onStart();
        }
        // A plain thread runs the parameter scan and header building, including the MD5 sign, off
        // the UI thread. The network call itself is then scheduled on the io scheduler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendWithoutDialog();
            }
        }).start();
    }

    /**
     * Can be called directly to skip the dialog and onStart. It also runs again after a 1002 or
     * 1003 reply, so the request is resent with the new skey.
     */
    public void sendWithoutDialog() {
        for (String key : inputParams.keySet()) {
            // 判断
            if (inputParams.get(key) == null) {
                continue;
            } else if (EmojiUtil.hasEmoji(inputParams.get(key).toString())) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "请勿输入表情!", Toast.LENGTH_LONG).show();
                    }
                });
                if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFinish();
                            hideWaitDialog();
                        }
                    });
                }
                return;
            } else {
                params.put(key, inputParams.get(key));
            }
        }

        // With a null context nothing is sent and no callback is called.
        if (context != null) {
            addCommonHeaders(headers);
            // A copy is logged, so the real header map still carries token and android_skey for
            // the request.
            Map<String, Object> loggedHeaders = new HashMap<>(headers);
            // 日志中不输出凭证
            loggedHeaders.remove("token");
            loggedHeaders.remove("android_skey");
            LogUtil.e(tag + " header:", loggedHeaders.toString());
            LogUtil.e(tag + " data:", params.toString());

            // 请求类型
            if (getMethod() == Method.GET) {
                // GET sends params as query parameters and POST sends them as form fields. Both
                // carry the same signed headers.
                responseObservable = MyApplication.getInstance().getApiService().getResponseBody(headers, getUrl(), params);
            } else {
                responseObservable = MyApplication.getInstance().getApiService().postResponseBody(headers, getUrl(), params);
            }

            Observer<ResponseBody> observer = new Observer<ResponseBody>() {
                @Override
                public void onComplete() {
                    // Each observer callback checks again for a live Activity, because the screen
                    // may have closed while the request ran. Otherwise the result is dropped
                    // without any callback.
                    if (context != null && (context instanceof Activity && !((Activity) context).isFinishing()
                            || context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing())) {
                        callBack.onFinish();
                        hideWaitDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String message;
                    if (context != null && (context instanceof Activity && !((Activity) context).isFinishing()
                            || context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing())) {
                        try {
                            hideWaitDialog();
                            // Known connection failures become a poor-network text, and messages
                            // containing timeout become a timeout text; any other message passes
                            // through unchanged. A null message makes startsWith throw, and the
                            // catch turns that into the timeout text. Either way onFailure gets
                            // code 405, followed by onFinish.
                            if (e.getMessage().startsWith("Failed to connect to")
                                    || e.getMessage().startsWith("failed to connect to")
                                    || e.getMessage().startsWith("HTTP")
                                    || e.getMessage().endsWith("No address associated with hostname")) {
                                message = "网络状况不佳";
                            } else if (e.getMessage().toLowerCase().contains("timeout")) {
                                message = "网络请求超时";
                            } else {
                                message = e.getMessage();
                            }

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(dataLoadingLayout != null && useDataLoadingLayout){
                                        dataLoadingLayout.showDataLoadFailed(message);
                                    }
                                }
                            });

                            callBack.onFailure(405, message);
                        } catch (Exception ex) {
                            callBack.onFailure(405, "网络请求超时");
                        }
                        callBack.onFinish();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    handleResponse(responseBody);
                }

                private void handleResponse(ResponseBody responseBody) {
                    if (context != null && (context instanceof Activity && !((Activity) context).isFinishing()
                            || context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing())) {
                        hideWaitDialog();
                        try {
                            // The whole body is read as a string in the platform default charset.
                            // An IOException while reading ends in code 405.
                            String responseStr = new String(responseBody.bytes());
                            LogUtil.e(tag, responseStr);

                            final JSONObject json = new JSONObject(responseStr);
                            // optInt gives 0 when code is missing or not numeric, so such a reply
                            // is treated as success.
                            int code = json.optInt("code");

                            if (code == 0) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(dataLoadingLayout != null && useDataLoadingLayout){
                                            dataLoadingLayout.showDataLoadSuccess();
                                        }
                                    }
                                });

                                // resultMap is passed to the subclass's parse as a string; a
                                // missing resultMap gives an empty string.
                                callBack.onSuccess(parse(json.optString("resultMap")));
                            } else if (code == 1000) {
                                // Code 1000 signs the user out: it clears the user, posts the
                                // logout event, logs out TIMManager, and opens MainActivity and
                                // then a fresh LoginActivity in place of any open one. No success,
                                // failure or finish callback runs in this case.
                                MyApplication.getInstance().setUser(null);

                                EventBus.getDefault().post(new EventMessage(EventMessage.EVENT_LOGIN_OUT));
                                TIMManager.getInstance().logout();
                                ActivityUtil.next(context, MainActivity.class);
                                ActivityManager.getInstance().finishActivity(LoginActivity.class);
                                ActivityUtil.next(context, LoginActivity.class);
                            } else if (code == 1002 || code == 1003) {
                                // Codes 1002 and 1003 carry a new skey in resultMap. It is stored,
                                // and the request is resent with a new sign from the main thread
                                // this observer runs on, so each repeat of these codes triggers
                                // another resend. A missing resultMap object throws JSONException
                                // and ends in code 505.
                                BaseData bd = MyApplication.getInstance().getBaseData();
                                bd.setSkey(json.getJSONObject("resultMap").optString("skey"));
                                MyApplication.getInstance().setBaseData(bd);
                                sendWithoutDialog();
                            } else {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(dataLoadingLayout != null && useDataLoadingLayout){
                                            dataLoadingLayout.showDataLoadFailed(json.optString("description"));
                                        }
                                    }
                                });

                                callBack.onFailure(code, json.optString("description"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(dataLoadingLayout != null && useDataLoadingLayout){
                                        dataLoadingLayout.showDataLoadFailed("网络状况不佳");
                                    }
                                }
                            });

                            callBack.onFailure(405, "网络状况不佳");
                        } catch (JSONException e) {
                            e.printStackTrace();

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(dataLoadingLayout != null && useDataLoadingLayout){
                                        dataLoadingLayout.showDataLoadFailed("数据格式化错误");
                                    }
                                }
                            });

                            // 505 marks a body that is not valid JSON or lacks the resultMap
                            // object needed by a 1002 or 1003 reply.
                            callBack.onFailure(505, "数据格式化错误");
                        }
                    }
                }
            };

            // The request runs on the io scheduler and every observer callback runs on the main
            // thread, so the observer can touch the dialog and call the callback directly.
            responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    private void addCommonHeaders(Map<String, Object> headers) {
        String dateStr = DateUtil.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        String requestId = UUID.randomUUID().toString();
        headers.put("token", TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken()) ? "" : MyApplication.getInstance().getCurrentUser().getToken());
        headers.put("Accept", "application/json");
        headers.put("ostype", "1");
        headers.put("apptype", "1");
        headers.put("passed", "1");
        headers.put("passed_type", "3DES");
        headers.put("deveiceInfo", MyApplication.getInstance().getDeviceInfo());
        headers.put("sign_type", "MD5");
        headers.put("did", MyApplication.getInstance().getAppUniqueID());
        headers.put("versionCode", MyApplication.getInstance().getVersionCode());
        headers.put("version", MyApplication.getInstance().getVersion());
        headers.put("net", NetworkStateReceiver.getNetworkType(context));
        headers.put("timestamp", dateStr);
        // sign is the MD5 of Util.getSign(params) followed by the skey, the timestamp and the
        // requestId in that order. params must therefore be complete before this runs.
        headers.put("sign", MD5.MD5Encode(Util.getSign(params) + MyApplication.getInstance().getBaseData().getSkey() + dateStr + requestId));
        headers.put("android_skey", TextUtils.isEmpty(MyApplication.getInstance().getBaseData().getSkey()) ? "" : MyApplication.getInstance().getBaseData().getSkey());
        headers.put("requestId", requestId);
        headers.put("isRoot", MyApplication.getInstance().isRoot() ? "1" : "0");
        headers.put("latitude", MyApplication.getInstance().getLocation() == null ? "" : MyApplication.getInstance().getLocation().getLatitude());
        headers.put("longitude", MyApplication.getInstance().getLocation() == null ? "" : MyApplication.getInstance().getLocation().getLongitude());
        headers.put("appChannel", 0);
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void showWaitDialog(String text) {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(context);
        }
        waitDialog.setText(text);
        // 如果对话框没有显示，则进行显示
        if (!waitDialog.isShowing()) {
            // Exceptions from show, such as a window that can no longer be attached, are printed
            // and ignored.
            try {
                waitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
