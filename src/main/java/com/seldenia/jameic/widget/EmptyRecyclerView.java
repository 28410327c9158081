/*
 * Swaps a RecyclerView and an empty view. Whenever the adapter is replaced, the empty view is set,
 * or the adapter reports a full change, insertion or removal, checkIfEmpty shows exactly one of
 * the two.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * LoadRecyclerView that gives its place to an empty view while its adapter has no items. The
 * adapter's changes are watched, so a notifyDataSetChanged after the data arrives switches back.
 */
public class EmptyRecyclerView extends LoadRecyclerView {

    private View emptyView;

    /**
     * Only events that can change the item count are watched; item updates and moves leave the
     * count as it is.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // The observer leaves the old adapter so that adapter's later changes no longer toggle
        // this view.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            // A missing adapter counts as empty; with no empty view set, nothing is toggled.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list itself is hidden while empty, not just covered.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
