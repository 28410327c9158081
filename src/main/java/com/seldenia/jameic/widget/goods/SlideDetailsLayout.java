/*
 * Lays two full-size panels one above the other and moves both with a shared vertical translation,
 * offset, rather than by scrolling. Touches pass to the panels until checkDragStart sees a
 * vertical drag that the active panel cannot scroll any further. From then on this layout takes
 * the gesture and follows the finger, and on release moveTo brings offset to 0 or to the height.
 * status holds the target state and is set as soon as a move begins, while offset tracks the
 * visible position.
 */
package com.seldenia.jameic.widget.goods;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 商品详情的上下两屏: the first child is the front panel, the second the details panel under it.
 * Both fill the layout. Dragging up when the front panel is scrolled to its end pulls the details
 * in; dragging down when the details are at their top pushes them out. Past a fifth of the height
 * on release the move completes, else it springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private static final float SWITCH_PERCENT = 0.2f;

    private final int touchSlop;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    /**
     * How far both panels are moved up: 0 when closed, the height when open.
     */
    private float offset;
    private float downX;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Both children get exactly this layout's size, whatever they ask for.
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // When open and at rest, offset is reset to the current height so a size change keeps the
        // details in view; during a drag or animation offset is left alone.
        if (status == Status.OPEN && !dragging && (animator == null || !animator.isRunning())) {
            offset = height;
        }
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            // Child i spans i*height to (i+1)*height, so with height 1000 the details sit at 1000
            // to 2000 until translated up. Children past the second are not laid out.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        // Children keep getting events until a drag starts.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                }
                if (dragging) {
                    float base = status == Status.OPEN ? getHeight() : 0;
                    // The distance dragged since the drag began is added to the resting offset and
                    // kept in 0..height. Closed with height 1000, a 300-pixel upward drag gives
                    // 300; open, a 300-pixel downward drag gives 700.
                    offset = Math.max(0, Math.min(getHeight(), base + downY - ev.getY()));
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With height 1000, a closed layout opens when offset passes 200. An open one
                    // stays open only above 800, so a downward drag of more than 200 closes it.
                    boolean open = status == Status.OPEN
                            ? offset > getHeight() * (1 - SWITCH_PERCENT)
                            : offset > getHeight() * SWITCH_PERCENT;
                    moveTo(open ? Status.OPEN : Status.CLOSE, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Ignored until the vertical move passes the touch slop and beats the horizontal move, and
        // only when both panels exist.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX) || getChildCount() < 2) {
            return;
        }
        // Direction 1 asks whether content can still scroll toward its end, and -1 toward its top.
        if (status == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1)) {
            dragging = true;
        } else if (status == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1)) {
            dragging = true;
        }
        if (dragging) {
            // Restarting from here keeps the panel from jumping by the slop distance; parents are
            // stopped from taking the gesture.
            downY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Whether the view, or any visible view inside it, can still scroll that way.
     */
    private static boolean canScroll(View view, int direction) {
        // Searches depth first, skipping hidden or gone children.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveTo(final Status target, boolean smooth) {
        if (animator != null) {
            // Stops a running move so that two animators do not both write offset.
            animator.cancel();
        }
        float end = target == Status.OPEN ? getHeight() : 0;
        // With no height yet, or when not smooth, offset jumps to the end at once.
        if (!smooth || getHeight() == 0) {
            offset = end;
            applyOffset();
            setStatus(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
        // Status and the listener change when the animation starts, not when it ends.
        setStatus(target);
    }

    private void setStatus(Status target) {
        // The listener is told only of real changes; a repeat of the current status is ignored.
        if (status != target) {
            status = target;
            if (listener != null) {
                listener.onStatucChanged(status);
            }
        }
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(-offset);
        }
    }
}
