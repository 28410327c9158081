package com.seldenia.jameic.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.seldenia.jameic.view.adapter.wheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件的基类: keeps the adapter, the current item, the visible item count, cyclic mode and
 * the change listeners, and turns a scroll distance into item changes. Subclasses measure, draw
 * and take the touch along their own axis.
 */
public abstract class AbstractWheel extends View {

    protected WheelViewAdapter viewAdapter;
    protected int currentItem;
    protected int visibleItems = 5;
    protected boolean cyclic;
    /**
     * Pixels the items are moved from their rest place; positive shows earlier items.
     */
    protected int scrollingOffset;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Height (or width) of one item, in pixels.
     */
    protected abstract int getItemDimension();

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Sets the adapter; the current item is kept, so setting the same adapter again only redraws
     * the items.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Passes the selected index to the adapter, which may draw that item differently.
     */
    public void setSelectedIndex(int index) {
        if (viewAdapter != null) {
            viewAdapter.setSelectedIndex(index);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are ignored otherwise. A change is
     * reported to the listeners.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * The adapter index shown at a place relative to the current item, or -1 for an empty place
     * (before the first or after the last item of a non-cyclic wheel).
     */
    protected int indexAt(int place) {
        int count = getItemsCount();
        int index = currentItem + place;
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    /**
     * Moves the items by delta pixels. Every half item passed makes the neighbour current; at the
     * ends of a non-cyclic wheel the items stop half an item past the end.
     */
    protected void doScroll(int delta) {
        int itemSize = getItemDimension();
        int count = getItemsCount();
        if (itemSize <= 0 || count == 0) {
            return;
        }
        scrollingOffset += delta;
        while (scrollingOffset > itemSize / 2) {
            if (!cyclic && currentItem <= 0) {
                scrollingOffset = itemSize / 2;
                break;
            }
            scrollingOffset -= itemSize;
            changeCurrentBy(-1);
        }
        while (scrollingOffset < -itemSize / 2) {
            if (!cyclic && currentItem >= count - 1) {
                scrollingOffset = -itemSize / 2;
                break;
            }
            scrollingOffset += itemSize;
            changeCurrentBy(1);
        }
        invalidate();
    }

    private void changeCurrentBy(int step) {
        int old = currentItem;
        int count = getItemsCount();
        currentItem = cyclic ? ((currentItem + step) % count + count) % count : currentItem + step;
        notifyChangingListeners(old, currentItem);
    }
}
