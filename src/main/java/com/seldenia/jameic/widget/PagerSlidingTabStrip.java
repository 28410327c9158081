/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout and draws the indicator
 * line in onDraw. setViewPager must be called first: it stores the pager that notifyDataSetChanged
 * reads, registers the page listener and builds the tabs. Two positions are kept apart:
 * currentPosition and currentOffset follow the drag and move the line, while selectedPosition
 * picks the blue text and changes only when a page is selected.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * Tab strip over a ViewPager: one tab per page titled with the adapter's getPageTitle, sharing
 * the width equally. A tap selects the page; the selected tab's text and the line under it are
 * blue, and the line slides along while the pager is dragged. The line is as wide as its tab less
 * the line padding on each side.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    private int selectedPosition;
    private int textColor;
    private int selectedTextColor;
    private int textSize = 14;
    private int linePadding;
    private int lineHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch to the strip's width. setWillNotDraw(false)
        // is needed because a ViewGroup skips onDraw by default, and the line is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textColor = getResources().getColor(R.color.color_333333);
        selectedTextColor = getResources().getColor(R.color.color_1d7dd1);
        linePaint.setColor(selectedTextColor);
        lineHeight = DensityUtil.dip2px(context, 2);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Both positions start at the pager's current page, so the line and the blue text agree
        // before any scroll event arrives.
        selectedPosition = currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the selected tab, e.g. a tab at left 300 and width 100 in a strip
                    // 400 wide scrolls to 300 - (400 - 100) / 2 = 150.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        // The pager needs its adapter by now; otherwise no tabs are made until
        // notifyDataSetChanged is called again.
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the adapter, e.g. after its titles changed. */
    public void notifyDataSetChanged() {
        // The old tabs go first, so a repeated call does not duplicate them; a null adapter gives
        // zero tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DensityUtil.dip2px(getContext(), 12);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /** In sp. */
    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
        updateTabStyles();
    }

    /** In px, on each side of the line. */
    public void setLinePadding(int linePadding) {
        this.linePadding = linePadding;
        invalidate();
    }

    /**
     * Tabs keep no style of their own, so size and colour are applied to every tab again after any
     * change of titles, colours, size or selected page.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // While dragging from tab i toward tab i + 1 with offset f, each edge moves linearly; for
        // example, left 0 with the next left at 200 and f = 0.25 gives 50. On the last tab next is
        // null and the line stays put.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentOffset > 0f && next != null) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // A padding wider than half the tab leaves no line rather than a reversed one.
        float inset = Math.min(linePadding, (right - left) / 2);
        // onDraw runs before the children are drawn, but the tabs set no background, so the line
        // stays visible under them.
        canvas.drawRect(left + inset, getHeight() - lineHeight, right - inset, getHeight(), linePaint);
    }
}
