/*
 * Stacks a header, the refreshable view and a footer vertically. Negative margins place the header
 * just above and the footer just below the visible area, and they are revealed by changing this
 * layout's own scrollY: negative shows the header, positive shows the footer. Touches pass to the
 * refreshable view until checkDragStart sees a vertical drag at an edge that isReadyForPull
 * allows. Then onTouchEvent moves the scroll with the finger, and on release either calls
 * startRefreshing or animates back to 0. While refreshing is set this layout neither intercepts
 * nor consumes touches, and the caller must call onRefreshComplete() to clear it.
 */
package com.seldenia.jameic.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenia.jameic.R;

/**
 * 下拉刷新/上拉加载的容器. It holds a header, the refreshable view T and a footer, one under the
 * other; header and footer sit just outside the container's bounds and are pulled into sight by
 * scrolling the container. Pulling past the header's height and letting go starts a refresh, and
 * onRefreshComplete() hides the header again. Children declared in XML go into the refreshable
 * view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which pulls are on: PULL_FROM_START is pull-down only, BOTH adds pull-up.
     */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    /**
     * Told of any refresh, from either end.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Told which end was pulled.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private TextView headerText;
    private TextView footerText;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    /**
     * Height of both header and footer, 50 dp; it is also the scroll distance that arms a refresh.
     */
    private int loadingHeight;
    /**
     * Pixels a finger must move before a drag counts.
     */
    private int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullingStart;
    private float initialX;
    private float initialY;
    private ValueAnimator animator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        LinearLayout header = createLoadingView(context);
        // createLoadingView adds the progress bar first and the text second, and these casts rely
        // on that order.
        headerProgress = (ProgressBar) header.getChildAt(0);
        headerText = (TextView) header.getChildAt(1);
        LayoutParams headerLp = new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight);
        // A top margin of minus its own height puts the header just above the top edge, out of
        // sight until scrollY goes negative.
        headerLp.topMargin = -loadingHeight;
        // super.addView is used because this class's three-argument addView sends views into the
        // refreshable view, which does not exist yet at this point.
        super.addView(header, -1, headerLp);

        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the refreshable view all the space left between header and
        // footer.
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout footer = createLoadingView(context);
        footerProgress = (ProgressBar) footer.getChildAt(0);
        footerText = (TextView) footer.getChildAt(1);
        LayoutParams footerLp = new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight);
        // Likewise the footer hangs below the bottom edge and is shown by a positive scrollY.
        footerLp.bottomMargin = -loadingHeight;
        super.addView(footer, -1, footerLp);
        // Both texts start in their idle wording, with both progress bars hidden.
        resetTexts();
    }

    /**
     * Builds the view that is pulled and refreshed.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * XML children belong inside the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /**
     * Ends the refresh and hides the header or footer.
     */
    public void onRefreshComplete() {
        refreshing = false;
        // Texts are reset before the animation back to 0 starts.
        resetTexts();
        smoothScrollTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a refresh, children get every touch.
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                // A down event is claimed only if some pull could start from here; pull-up counts
                // only in BOTH mode.
                return isReadyForPull(true) || (mode == Mode.BOTH && isReadyForPull(false));
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(ev);
                }
                if (beingDragged) {
                    // Half the finger's travel, so the header follows with some resistance.
                    int distance = (int) ((ev.getY() - initialY) / 2);
                    // Pull-down scroll is kept at or below 0 and pull-up at or above 0, so moving
                    // back past the start stops at 0. With loadingHeight 100, a 160-pixel pull
                    // down gives -80, still short; 200 pixels gives -100, which arms the refresh.
                    int scroll = pullingStart ? Math.min(0, -distance) : Math.max(0, -distance);
                    scrollTo(0, scroll);
                    boolean past = Math.abs(scroll) >= loadingHeight;
                    if (pullingStart) {
                        headerText.setText(past ? R.string.ptr_release_to_refresh : R.string.xlistview_header_hint_normal);
                    } else {
                        footerText.setText(past ? R.string.ptr_release_to_load : R.string.ptr_pull_to_load);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // The decision uses the real scroll position, not the last finger position.
                    if (Math.abs(getScrollY()) >= loadingHeight) {
                        startRefreshing(pullingStart);
                    } else {
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - initialY;
        // Only a mainly vertical move past the slop can start a drag; its direction and the edge's
        // readiness decide which end is pulled.
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - initialX)) {
            if (dy > 0 && isReadyForPull(true)) {
                pullingStart = true;
            } else if (dy < 0 && mode == Mode.BOTH && isReadyForPull(false)) {
                pullingStart = false;
            } else {
                return;
            }
            beingDragged = true;
            // Measuring from here keeps the header from jumping by the slop distance.
            initialY = ev.getY();
        }
    }

    /**
     * The start can be pulled when the refreshable view is at its top, the end when at its
     * bottom.
     */
    private boolean isReadyForPull(boolean start) {
        // -1 asks whether the view can still scroll toward its top; if it cannot, the view sits at
        // that edge.
        return !refreshableView.canScrollVertically(start ? -1 : 1);
    }

    private void startRefreshing(boolean fromStart) {
        refreshing = true;
        if (fromStart) {
            headerText.setText(R.string.ptr_refreshing);
            headerProgress.setVisibility(VISIBLE);
        } else {
            footerText.setText(R.string.xlistview_header_hint_loading);
            footerProgress.setVisibility(VISIBLE);
        }
        // Settles with exactly the whole header or footer in view while loading.
        smoothScrollTo(fromStart ? -loadingHeight : loadingHeight);
        // When both listeners are set, only OnRefreshListener2 is called.
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void resetTexts() {
        headerText.setText(R.string.xlistview_header_hint_normal);
        footerText.setText(R.string.ptr_pull_to_load);
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
    }

    private void smoothScrollTo(int y) {
        // Cancelling first keeps an earlier animation from fighting the new one over scrollY.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private LinearLayout createLoadingView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        // The progress bar is a square of half loadingHeight, and the text is padded a quarter of
        // it away from the bar: at 100 pixels, a 50-pixel bar and 25 pixels of padding.
        int size = loadingHeight / 2;
        view.addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(getResources().getColor(R.color.color_999999));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(size / 2, 0, 0, 0);
        view.addView(text);
        return view;
    }
}
