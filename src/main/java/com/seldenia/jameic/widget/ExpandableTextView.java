/*
 * Holds a TextView with a toggle link below it. setText resets the view to collapsed and raises
 * the relayout flag. The next onMeasure measures the full text, and only when it runs past three
 * lines does it limit the text and show the link before measuring again. A click on the link flips
 * expanded and the line limit without re-running that check.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * Text that shows its first three lines with a "展开" (expand) link below when it is longer; the
 * link shows the whole text and becomes "收起" (collapse). New text starts collapsed.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView textView;
    private final TextView toggleView;
    private boolean expanded = false;
    /** Set by setText: the next measure decides whether the link is needed. */
    private boolean relayout = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setLineSpacing(DensityUtil.dip2px(context, 3), 1f);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(getResources().getColor(R.color.color_1d7dd1));
        toggleView.setPadding(0, DensityUtil.dip2px(context, 5), 0, 0);
        toggleView.setText(R.string.expandable_text_view_expand);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // setMaxLines makes the TextView lay out again, so the new height takes effect
                // without a requestLayout here.
                textView.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
                toggleView.setText(expanded ? R.string.expandable_text_view_collapse : R.string.expandable_text_view_expand);
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // Resetting expanded makes the second measure pass clamp new text to three lines.
        expanded = false;
        relayout = true;
        toggleView.setText(R.string.expandable_text_view_expand);
        textView.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first so later measures, for example after a toggle click, skip the line-count
        // check and keep the link's state.
        relayout = false;
        // Measure the whole text first to learn its line count.
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of three lines or fewer stays unclamped with the link hidden; five lines are cut to
        // three and the link is shown.
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
        toggleView.setVisibility(VISIBLE);
        // Measured again because the line limit and the link's visibility both change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
