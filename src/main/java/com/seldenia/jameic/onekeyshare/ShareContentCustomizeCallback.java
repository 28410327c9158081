/*
 * Lets the caller change the share params for one platform just before they are sent.
 */
package com.seldenia.jameic.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 分享前按平台修改分享内容：在 platform.share 之前调用
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
