/*
 * Opens ShareShowActivity, passing the share object and an optional id in a Bundle under the keys
 * share and id.
 */
package com.seldenia.jameic.util;

import android.app.Activity;
import android.os.Bundle;

import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.view.ShareShowActivity;

/**
 * 打开分享面板 ShareShowActivity
 */
public class ShareUtil {

    public static void showShare(boolean finish, Activity activity, Share share) {
        showShare(finish, activity, share, null);
    }

    /**
     * @param finish 打开后是否关闭当前界面
     * @param id     分享回调时上报的 id，可为 null
     */
    public static void showShare(boolean finish, Activity activity, Share share, String id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", share);
        bundle.putString("id", id);
        // Goes through ActivityUtil with requestCode -1, so no result comes back, and the caller
        // is finished after the start when finish is true.
        ActivityUtil.next(activity, ShareShowActivity.class, bundle, finish);
    }
}
