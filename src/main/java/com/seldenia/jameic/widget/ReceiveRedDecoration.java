package com.seldenia.jameic.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the product-type grid of the red envelope search popup: the given px between
 * cells only, none along the outer edge (the popup has its own padding); columns stay equal.
 */
public class ReceiveRedDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ReceiveRedDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // (spanCount - 1) gaps shared by spanCount cells.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? 0 : space;
        outRect.bottom = 0;
    }
}
