/*
 * Forwards each scroll change of a plain ScrollView to a single listener that
 * setOnScrollChangedListener replaces, passing on only the vertical tops.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its vertical scroll position to one listener.
 */
public class MyScrollView1 extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public MyScrollView1(Context context) {
        super(context);
    }

    public MyScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // Runs after the superclass has handled the change; l and oldl are dropped, so the
            // listener gets (t, oldt), e.g. (120, 80) when the content has moved up 40 px.
            onScrollChangedListener.onScrollChanged(t, oldt);
        }
    }
}
