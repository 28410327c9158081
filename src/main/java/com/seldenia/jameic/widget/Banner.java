package com.seldenia.jameic.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods detail page's picture banner: the same view as the home floors' com.youth.banner
 * Banner, used the same way (image loader, delay, indicator, style, images, start).
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
