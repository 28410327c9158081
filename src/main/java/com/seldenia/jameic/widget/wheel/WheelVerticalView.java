/*
 * Draws and drives a vertical wheel whose rows all come from one adapter view, filled for each
 * index, measured to the wheel's width and drawn into the canvas at its place. Item height is
 * measured once from item 0 and cached until the adapter changes, and it sets both the wheel's
 * height and the row spacing. Touch goes through a GestureDetector: drags call doScroll directly,
 * while flings, taps and release settling run on one Scroller that computeScroll turns into
 * doScroll deltas on each frame. Every scroll ends with a settle that brings scrollingOffset back
 * to 0.
 */
package com.seldenia.jameic.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.wheel.WheelViewAdapter;

/**
 * 竖直滚轮: shows visibleItems rows of the adapter with the current item in the middle, between
 * two lines. Dragging scrolls the rows, a fling keeps them going, and on release they settle on
 * the nearest item. A tap on a row above or below the middle scrolls it to the middle.
 */
public class WheelVerticalView extends AbstractWheel {

    /**
     * Milliseconds for a settle or tap scroll, handed to Scroller.startScroll.
     */
    private static final int SETTLE_DURATION = 200;

    /**
     * Parent handed to the adapter for inflating rows; rows are drawn, never added to it.
     */
    private final LinearLayout itemsParent;
    /**
     * Shared by flings and settles; starting either one replaces whatever the scroller was doing.
     */
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();
    /**
     * The single recycled row view, passed back to the adapter as its convert view for each row.
     */
    private View itemView;
    /**
     * 0 means not measured yet; set to 0 again when the adapter changes.
     */
    private int itemHeight;
    /**
     * The scroller's last y, so that computeScroll hands doScroll only the distance moved since
     * the previous frame.
     */
    private int lastScrollerY;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        linePaint.setColor(getResources().getColor(R.color.color_d9d9d9));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or settle so the finger takes over the rows
                // where they are.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the new one, so a finger moving 10
                // pixels down gives -10, and doScroll(+10) moves the rows down to show earlier
                // items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // The very wide bounds leave the fling unlimited here, so the ends of a non-cyclic
                // wheel are held by doScroll's clamping instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows from the centre to the tap; for example, in a 200-pixel view with
                // 40-pixel rows, a tap at y 180 gives round(80 / 40) = 2, and the settle of -80
                // minus the offset brings that row to the middle.
                int places = Math.round((e.getY() - getHeight() / 2f) / Math.max(1, getItemDimension()));
                if (places != 0) {
                    startSettle(-places * getItemDimension() - scrollingOffset);
                }
                return true;
            }
        });
    }

    @Override
    protected int getItemDimension() {
        // While itemHeight is 0, prepareItem measures item 0 with an unspecified height, so the
        // adapter view picks its own height.
        if (itemHeight == 0) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels / 3;
            View view = prepareItem(0, width);
            itemHeight = view == null ? 0 : view.getMeasuredHeight();
            // An empty adapter or a view that measures 0 tall falls back to 40 dp.
            if (itemHeight == 0) {
                itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            }
        }
        return itemHeight;
    }

    @Override
    public void setViewAdapter(WheelViewAdapter adapter) {
        // A different adapter may produce other views and heights, so the recycled view and the
        // cached height are dropped.
        if (adapter != viewAdapter) {
            itemView = null;
            itemHeight = 0;
        }
        super.setViewAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified width spec carries no usable size, so a third of the screen width is
            // used.
            width = getResources().getDisplayMetrics().widthPixels / 3;
        }
        // For example, 40-pixel rows and five visible items ask for 200 pixels, which resolveSize
        // reduces to what the parent allows.
        setMeasuredDimension(width, resolveSize(getItemDimension() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemSize = getItemDimension();
        float centerTop = (getHeight() - itemSize) / 2f;
        // One more row than half on each side, for example places -3 to 3 for five visible items,
        // so rows that slide in past the edges are drawn too.
        int half = visibleItems / 2 + 1;
        for (int place = -half; place <= half; place++) {
            View view = prepareItem(indexAt(place), getWidth());
            if (view == null) {
                continue;
            }
            canvas.save();
            // The offset moves every row together; the middle row rests between the two lines when
            // the offset is 0.
            canvas.translate(0, centerTop + place * itemSize + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemSize, getWidth(), centerTop + itemSize, linePaint);
    }

    /**
     * Gets the adapter's view for an index, measured to the given width and laid out; null for an
     * empty place. One view is recycled for all rows, since each is drawn before the next.
     */
    private View prepareItem(int index, int width) {
        // indexAt returns -1 for places past either end of a non-cyclic wheel, and those places
        // stay blank.
        if (index < 0 || viewAdapter == null) {
            return null;
        }
        itemView = viewAdapter.getItem(index, itemView, itemsParent);
        if (itemView == null) {
            return null;
        }
        if (itemView.getLayoutParams() == null) {
            // A detached TextView needs layout params once it has been laid out and its text changes.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Once the height is known, every row is measured exactly to it, so every row has the
        // height of item 0.
        int height = itemHeight > 0 ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
        // draw only works on a view that has been laid out, since this view is never attached to a
        // window.
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        return itemView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the gesture once a drag starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If the detector started a fling on this up event, the scroller is still running and
        // computeScroll settles after it ends; otherwise the rows settle now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            startSettle(-scrollingOffset);
        }
        return true;
    }

    /**
     * Scrolls the items by distance pixels in a short animation.
     */
    private void startSettle(int distance) {
        if (distance == 0) {
            return;
        }
        // Each new scroll counts from 0, so lastScrollerY has to start there too.
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // computeScroll runs on each draw, turning the scroller's absolute y into a delta for
            // doScroll.
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                // When a fling ends, a settle snaps to the nearest row; when that settle ends, the
                // offset is 0 and startSettle returns without starting anything.
                startSettle(-scrollingOffset);
            }
            postInvalidate();
        }
    }
}
