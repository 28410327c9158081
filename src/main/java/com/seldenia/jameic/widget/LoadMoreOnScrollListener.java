/*
 * Endless-scroll listener for a RecyclerView that requests the next page when the visible rows
 * reach the list's end, then waits for the item count to grow before requesting again.
 */
package com.seldenia.jameic.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int visibleItemCount;
    private int firstVisibleItem;
    private int totalItemCount;
    private LinearLayoutManager layoutManager;

    public LoadMoreOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int currentPage);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Loading clears only when the item count exceeds the last recorded total, so a page that
        // adds no items leaves it set.
        if(loading){
            if(totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        // Example: 20 items, 8 visible and first visible at 12 gives 20-8 <= 12, so page 1 is
        // requested.
        if(!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }
}
