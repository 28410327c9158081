package com.seldenia.jameic.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given px below every item of a vertical list; the list's background shows
 * through it as the divider.
 */
public class RecyclerviewItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerviewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
