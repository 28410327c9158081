package com.seldenia.jameic.widget;

/**
 * Hears the vertical scroll position of a MyScrollView1: the new and the previous top in pixels.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldy);
}
