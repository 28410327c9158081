package com.seldenia.jameic.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 详情页的WebView inside SlideDetailsLayout's lower panel. While the page can scroll up it keeps
 * the touch to itself; at the page's top a downward drag is left to the parents, so the panel can
 * be pushed back down.
 */
public class ItemWebView extends WebView {

    private float downY;

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean pullingDownAtTop = ev.getY() > downY && !canScrollVertically(-1);
                getParent().requestDisallowInterceptTouchEvent(!pullingDownAtTop);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
