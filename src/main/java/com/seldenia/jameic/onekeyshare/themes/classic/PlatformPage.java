/*
 * Base of the platform picker. On creation it lists those of the four fixed platforms that the
 * theme allows, followed by any custom logos, in a grid inside a dialog. A tap on a platform
 * closes the dialog and shares to it through the theme, and a tap on a custom logo closes it and
 * runs that logo's own listener. Subclasses supply the adapter, which also sets the column count.
 * show must come first, because onCreate opens the dialog on the context that show stores.
 */
package com.seldenia.jameic.onekeyshare.themes.classic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.seldenia.jameic.R;
import com.seldenia.jameic.onekeyshare.CustomerLogo;
import com.seldenia.jameic.onekeyshare.OnekeySharePage;
import com.seldenia.jameic.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * 平台页：对话框里一格一个可用平台（之后是自定义图标），点平台即分享，点取消关闭
 */
public abstract class PlatformPage extends OnekeySharePage {
    /** 页上依次列出的平台 */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};

    private Context context;
    private Dialog dialog;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    protected abstract PlatformPageAdapter createAdapter(ArrayList<Object> targets);

    /**
     * 记下显示本页的界面，onCreate 在它上面打开对话框
     */
    @Override
    public void show(Context context, Intent intent) {
        this.context = context;
        super.show(context, intent);
    }

    @Override
    public void onCreate() {
        ArrayList<Object> targets = new ArrayList<>();
        for (String name : PLATFORMS) {
            Platform platform = ShareSDK.getPlatform(name);
            // Skips any platform that ShareSDK returned as null and, when a platform is preset,
            // every other platform.
            if (isPlatformEnabled(platform)) {
                targets.add(platform);
            }
        }
        // Custom logos are always listed after the platforms, whatever platform is preset.
        targets.addAll(getCustomerLogos());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.onekeyshare_platform_page);
        final PlatformPageAdapter adapter = createAdapter(targets);
        GridView grid = (GridView) dialog.findViewById(R.id.platform_page_grid);
        // The column count comes from the adapter subclass, which is 4 in portrait. Six targets
        // therefore fill one row of 4 and one row of 2.
        grid.setNumColumns(adapter.getColumns());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first in both branches, so the page closes whatever the tap leads to.
                dialog.dismiss();
                Object target = adapter.getItem(position);
                if (target instanceof Platform) {
                    performShare((Platform) target);
                } else {
                    ((CustomerLogo) target).listener.onClick(view);
                }
            }
        });
        dialog.findViewById(R.id.platform_page_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dialog mode centres the page; otherwise it sits full width at the bottom of the screen.
        window.setGravity(isDialogMode() ? Gravity.CENTER : Gravity.BOTTOM);
        dialog.show();
    }
}
