/*
 * Touch listener that makes ClickableSpans inside a TextView respond to taps and long presses. On
 * a down or up touch, onTouch maps the point to a character offset and finds the span there. On
 * down it selects the span and schedules a long press. On up it cancels that press and clicks the
 * span unless the long press already ran. Because one shared instance is used, longPressTask and
 * longPressed are shared by every view it is attached to.
 */
package com.seldenia.jameic.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkMovement implements View.OnTouchListener {
    /**
     * The long press posted on down; null when none is scheduled.
     */
    private LongPressRunnable longPressTask;
    /** Set when the long press of the current touch has run, so lifting the finger is no click. */
    private boolean longPressed;
    private static LinkMovement instance;

    /**
     * Lazily creates the single shared instance on first call.
     */
    public static LinkMovement getInstance() {
        if (null == instance) {
            instance = new LinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouch(View widget, MotionEvent m) {

        boolean result = false;

        if (widget instanceof TextView) {

            TextView buffer = (TextView) widget;
            Spannable text = Spannable.Factory.getInstance().newSpannable(buffer.getText());
            int action = m.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                int x = (int) m.getX();
                int y = (int) m.getY();

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a touch at y=50 with 10px top padding in a view scrolled
                // down 100px lands on layout y=140.
                x -= buffer.getTotalPaddingLeft();
                y -= buffer.getTotalPaddingTop();

                x += buffer.getScrollX();
                y += buffer.getScrollY();

                Layout layout = buffer.getLayout();

                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Spans covering exactly this offset; only the first is used if several overlap.
                final ClickableSpan[] links = text.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0) {
                    result = true;
                    if (action == MotionEvent.ACTION_UP) {
                        // The pending long press is cancelled before the click is decided, so a
                        // quick tap does not also fire a long click later.
                        cancelLongPress(widget);
                        if (!longPressed) {
                            links[0].onClick(buffer);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // Reset for each new touch, so a long press from an earlier touch does not
                        // suppress this click.
                        longPressed = false;
                        Selection.setSelection(text, text.getSpanStart(links[0]), text.getSpanEnd(links[0]));
                        postLongPress(widget, 0);
                    }
                } else {
                    // Touches outside any link clear the selection and return false, letting the
                    // TextView handle them normally.
                    Selection.removeSelection(text);
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture drops the pending long press without clicking.
                cancelLongPress(widget);
            }
        }
        return result;
    }

    private final class LongPressRunnable implements Runnable {
        private View view;

        public LongPressRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Set before performLongClick so the following up event skips the click.
            longPressed = true;
            view.performLongClick();
        }
    }

    private void cancelLongPress(View widget) {
        if (longPressTask != null) {
            widget.removeCallbacks(longPressTask);
            longPressTask = null;
        }
    }

    /**
     * Does nothing when the view isn't long-clickable, so such views get only clicks. timeElapsed
     * is subtracted from the system long-press timeout and is 0 when called from onTouch.
     */
    private void postLongPress(View widget, int timeElapsed) {
        if (!widget.isLongClickable()) {
            return;
        }
        if (longPressTask == null) {
            longPressTask = new LongPressRunnable(widget);
        }
        widget.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout() - timeElapsed);
    }

}
