package com.seldenia.jameic.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout 下划线宽度：给每个 tab 左右留出边距，下划线随之变短
 */
public class TabLayoutUtil {

    /**
     * @param leftDip  每个 tab 的左边距（dp）
     * @param rightDip 每个 tab 的右边距（dp）
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // TabLayout 唯一的子 view 是放各个 tab 的横向 LinearLayout
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        int left = DensityUtil.dip2px(tabs.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
