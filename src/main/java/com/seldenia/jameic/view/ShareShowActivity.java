/*
 * Shows a bottom-anchored, full-width sheet of four share targets and shares the Share object
 * passed in the intent to the one tapped. shareTo builds a OnekeyShare with this activity as its
 * callback. onComplete, onError and onCancel turn each result into a Message code and post it
 * through UIHandler to handleMessage, which shows a toast. Only a success (code 1) reports the
 * share to the server with the intent's id and closes the sheet, and finish plays the close
 * animations read from the theme in onCreate.
 */
package com.seldenia.jameic.view;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ShareCallBackTask;
import com.seldenia.jameic.onekeyshare.OnekeyShare;
import com.seldenia.jameic.onekeyshare.ShareContentCustomizeCallback;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.ShareShowListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享选择界面
 */
public class ShareShowActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {
    private GridView shareGrid;
    private ShareShowListAdapter shareAdapter;

    private Share share;
    private String id;
    protected int enterAnimRes;
    protected int exitAnimRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_show_dialog);
        // Full width, content height and bottom gravity make this activity sit at the foot of the
        // screen like a sheet.
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(param);
        // readShareData runs first so share and id are set before any tap can reach shareTo or
        // handleMessage.
        readShareData();
        findViews();
        initGrid();
        readAnimationStyle();
    }

    /**
     * 获取初始化所需的数据
     */
    private void readShareData() {
        Bundle bundle = getIntent().getExtras();
        // Without a "share" extra an empty Share is used; a missing "id" extra leaves id null.
        if (bundle.getSerializable("share") == null) {
            share = new Share();
        } else {
            share = (Share) getIntent().getExtras().getSerializable("share");
        }
        id = getIntent().getStringExtra("id");
    }

    /**
     * shareSDK分享文字、图片
     *
     * @param platformName 分享平台名称
     */
    @SuppressWarnings("unchecked")
    private void shareTo(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(share.getTitle());
        oks.setTitleUrl(share.getTitleUrl());
        oks.setText(share.getText());
        // A remote image URL wins; the local image path is used only when the URL is null or
        // empty.
        if (TextUtils.isEmpty(share.getImageUrl())) {
            oks.setImagePath(share.getImagePath());
        } else {
            oks.setImageUrl(share.getImageUrl());
        }
        oks.setUrl(share.getUrl());
        oks.setComment(share.getComment());
        oks.setSite(share.getSite());
        oks.setSiteUrl(share.getSiteUrl());
        oks.setSilent(false);
        oks.setPlatform(platformName);

        oks.setAddress(share.getAddress());
        oks.setVenueName(share.getVenueName());
        oks.setVenueDescription(share.getVenueDescription());

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Registering this activity routes every share result to onComplete, onError or onCancel
        // below.
        oks.setCallback(this);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                // This hook only logs the platform and title; the shared content is not changed
                // here.
                LogUtil.e("Platform", platform.getName() + "    " + shareParams.getTitle());
            }
        });
        oks.show(this);
    }

    /**
     * 获取view
     */
    private void findViews() {
        shareGrid = (GridView) findViewById(R.id.gdv_share);
    }

    /**
     * 初始化分享列表信息
     */
    private void initGrid() {
        List<Share> list = new ArrayList<>();
        // Positions 0 to 3 match the four cases in createShare, so each grid cell carries one
        // platform name.
        for (int i = 0; i < 4; i++) {
            Share share = createShare(i);
            list.add(share);
        }
        shareAdapter = new ShareShowListAdapter(this);
        shareAdapter.setList(list);
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When Util.isFastDoubleClick reports a rapid repeat, the tap is ignored.
                if (!Util.isFastDoubleClick())
                    shareTo(shareAdapter.getList().get(position).getPlatformName());
            }
        });
    }

    /**
     * 配置分享平台信息
     */
    private Share createShare(int position) {
        Share share = new Share();
        // Each case sets the SDK platform name, the cell icon and the label; a position outside 0
        // to 3 returns a Share with none of them set.
        switch (position) {
            case 0://微信
                share.setPlatformName(Wechat.NAME);
                share.setImgResouceId(R.drawable.icon_wechat_hy);
                share.setName(getResources().getString(R.string.wechat));
                break;
            case 1://朋友圈
                share.setPlatformName(WechatMoments.NAME);
                share.setImgResouceId(R.drawable.icon_wechat_pyq);
                share.setName(getResources().getString(R.string.wechatmoments));
                break;
            case 2://QQ好友
                share.setPlatformName(QQ.NAME);
                share.setImgResouceId(R.drawable.icon_qq_hy);
                share.setName(getResources().getString(R.string.qq));
                break;
            case 3://QQ空间
                share.setPlatformName(QZone.NAME);
                share.setImgResouceId(R.drawable.icon_qq_kj);
                share.setName(getResources().getString(R.string.qzone));
                break;
        }
        return share;
    }

    /**
     * 获取窗口切换动画
     */
    private void readAnimationStyle() {
        // Two lookups: the theme's windowAnimationStyle gives a style resource, and that style
        // gives the close enter and exit animations, each 0 when absent.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        // The first TypedArray is recycled before the variable is reused for the second lookup.
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation,
        });
        enterAnimRes = typedArray.getResourceId(0, 0);
        exitAnimRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    /**
     * 跳转动画
     */
    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition right after super.finish applies these animations to
        // this close, including the finish after a successful share.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    /**
     * 分享结果回调
     */
    @Override
    public boolean handleMessage(Message what) {
        Platform platform = (Platform) what.obj;

        // The codes come from the result callbacks: 1 is success, 2 is an error, 3 is a cancel,
        // and 6 is an error whose class is named WechatClientNotExistException.
        switch (what.what) {
            case 1:
                // The toast is skipped when share.isCallBack() is true, but the server callback
                // and finish always happen on success.
                if (!share.isCallBack()) {
                    showToastMsg("分享成功");
                }
                sendShareCallback();
                finish();
                break;
            // Error, cancel and missing-client cases only show a toast and leave the sheet open
            // for another try.
            case 2:
                showToastMsg("分享失败");
                break;
            case 3:
                showToastMsg("分享取消");
                break;
            case 6:
                showToastMsg("请安装微信客户端");
                break;
        }

        return false;
    }

    /**
     * 分享成功回调接口
     */
    private void sendShareCallback() {
        // The task gets the application context, not the activity, which finishes immediately
        // after this call.
        ShareCallBackTask callbackTask = new ShareCallBackTask(getApplicationContext(), id);
        callbackTask.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object resp) {
                // The response is cast to String and passed on; nothing is shown for either
                // success or failure.
                handleShareCallback((String) resp);
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
            }

            public void handleShareCallback(String result) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        callbackTask.send();
    }

    /**
     * 分享取消回调
     */
    @Override
    public void onCancel(Platform platform, int action) {
        LogUtil.e("Platform", " onCancel");
        // Each callback packs the code in what, the action in arg1 and the platform in obj, then
        // posts it through UIHandler with this activity as the Handler.Callback, so the toasts and
        // finish run in handleMessage rather than inside the SDK callback.
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        LogUtil.e("Platform", " onComplete");
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 分享错误回调
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        LogUtil.e("Platform", " onError");
        throwable.printStackTrace();
        Message msg = new Message();
        // The missing-client case is matched by simple class name, and any other throwable becomes
        // code 2.
        if ("WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
            msg.what = 6;
        } else {
            msg.what = 2;
        }
        msg.arg1 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }
}
