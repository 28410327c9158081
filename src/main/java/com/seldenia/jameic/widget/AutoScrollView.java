/*
 * Scroll view that can scroll itself down one pixel per tick, then pause at the bottom and jump
 * back to the top. One Handler drives a runnable that reposts itself. Each tick compares the
 * scroll position with the previous tick and keeps moving while it changes; once it stops, the
 * runnable waits period ms, resets to the top, and waits again before resuming. With type 0, a
 * touch pauses the auto scroll and lifting the finger resumes it from the current position.
 * Pending ticks are cleared on detach and restarted on attach if scrolling is enabled.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollView extends MyScrollView {

    /**
     * new Handler() binds to the looper of the thread that creates the view, so every tick runs
     * there.
     */
    private final Handler handler = new Handler();
    private long speed = 50;// 50毫秒
    private boolean scrolled = false;
    /**
     * Target y for the next tick. It is reset to 0 at wrap and set to the current scroll when a
     * touch ends.
     */
    private int scrollOffset = 0;
    private long period = 1000;// 一次结束时间 每隔n毫秒
    /**
     * Scroll y from the previous tick; an equal reading means scrollTo could move no further,
     * which is the bottom.
     */
    private int lastScrollY = -1;
    private double downX, downY;

    private int type = -1;

    // 设置层是否需要自动滚动 true 是开始滚动 fasle 结束。
    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        // Each call replaces any pending runnable; with false the new one does nothing.
        scheduleScroll();
    }


    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Clearing every pending callback before posting keeps one tick chain at a time on this
     * handler.
     */
    private void scheduleScroll() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (scrolled) {

                    // The pause is a delayed post of period ms on the Handler's thread.
                    if (lastScrollY == getScrollY()) {// 滚动到底部
                        // 在此实现每次滚动结束停顿一次
                        final Runnable tick = this;
                        // With period 1000, it waits 1 s at the bottom, jumps to the top, and
                        // waits another 1 s. lastScrollY still holds the bottom position, so the
                        // next tick sees a change and resumes scrolling.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollOffset = 0;
                                scrollTo(0, 0);
                                handler.postDelayed(tick, period);
                            }
                        }, period);
                    } else {
                        lastScrollY = getScrollY();
                        // Reposts before scrolling so the chain continues. The offset grows by one
                        // pixel per tick, so with a speed of 50 ms it moves about 20 px per
                        // second.
                        handler.postDelayed(this, speed);
                        int newOff = ++scrollOffset;
                        int SPEED = 1;// 速度
                        newOff *= SPEED;
                        scrollTo(0, newOff);
                    }
                }
            }
        }, speed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolled) {
            scheduleScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from its children; the gesture is handled in onTouchEvent instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (type == 0) {
                    setScrolled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double moveX = ev.getX();
                double moveY = ev.getY();
                double dY = (moveY - downY);
                double dX = (moveX - downX);

                // A mostly vertical drag, more than 20 px up or down and under 50 px sideways from
                // the press point, asks the parent not to intercept, so the drag scrolls this
                // view.
                if (((dY > 20.0) || (dY < -20)) && ((dX < 50) && (dX > -50)) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                if (type == 0) {
                    // Auto scrolling continues from wherever the user left the view, not from the
                    // old offset.
                    scrollOffset = getScrollY();
                    setScrolled(true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Only 0 makes touches pause and resume the auto scroll; the default -1 leaves touches without
     * that effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    // 获取层是否需要自动滚动
    public boolean isScrolled() {
        return scrolled;
    }

    public long getSpeed() {
        return speed;
    }

    // 设置滚动的速度
    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

}
