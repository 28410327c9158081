/*
 * Adapter for the platform page grid. Each cell shows an icon and a label: from app resources for
 * the four known platforms, a blank icon and the raw platform name for any other platform, and the
 * logo's bitmap and label for a custom logo. Items keep the order of the list given to the
 * constructor, and each item's id is its position.
 */
package com.seldenia.jameic.onekeyshare.themes.classic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.seldenia.jameic.R;
import com.seldenia.jameic.onekeyshare.CustomerLogo;

import java.util.ArrayList;

/**
 * 平台页的格子：平台（Platform）显示图标和名字，自定义图标（CustomerLogo）显示其图和文字
 */
public abstract class PlatformPageAdapter extends BaseAdapter {
    private final ArrayList<Object> targets;

    /**
     * page is not kept. The list is stored without copying, so later changes to it show up in the
     * grid.
     */
    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> targets) {
        this.targets = targets;
    }

    /** 每行几格 */
    protected abstract int getColumns();

    @Override
    public int getCount() {
        return targets.size();
    }

    @Override
    public Object getItem(int position) {
        return targets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid passes one in, and inflates only when convertView
        // is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.onekeyshare_platform_item, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.platform_item_icon);
        TextView name = (TextView) convertView.findViewById(R.id.platform_item_name);
        Object target = getItem(position);
        if (target instanceof Platform) {
            String platform = ((Platform) target).getName();
            if (Wechat.NAME.equals(platform)) {
                icon.setImageResource(R.drawable.icon_wechat_hy);
                name.setText(R.string.wechat);
            } else if (WechatMoments.NAME.equals(platform)) {
                icon.setImageResource(R.drawable.icon_wechat_pyq);
                name.setText(R.string.wechatmoments);
            } else if (QQ.NAME.equals(platform)) {
                icon.setImageResource(R.drawable.icon_qq_hy);
                name.setText(R.string.qq);
            } else if (QZone.NAME.equals(platform)) {
                icon.setImageResource(R.drawable.icon_qq_kj);
                name.setText(R.string.qzone);
            } else {
                // Clears any icon that a recycled cell still shows.
                icon.setImageDrawable(null);
                name.setText(platform);
            }
        } else {
            // Anything that is not a Platform is cast to CustomerLogo, so the list must hold only
            // these two types.
            CustomerLogo logo = (CustomerLogo) target;
            icon.setImageBitmap(logo.logo);
            name.setText(logo.label);
        }
        return convertView;
    }
}
