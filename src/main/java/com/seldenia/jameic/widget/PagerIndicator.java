package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * Page indicator for a ViewPager: a grey rounded track split into one equal part per page, with
 * the current page's part drawn in blue. The part follows the pager while it is dragged. The
 * screens give it a width of 15dp per page.
 */
public class PagerIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager viewPager;
    private int position;
    private float offset;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(getResources().getColor(R.color.color_dcdcdc));
        currentPaint.setColor(getResources().getColor(R.color.color_1d7dd1));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        position = pager.getCurrentItem();
        offset = 0;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                PagerIndicator.this.position = position;
                offset = positionOffset;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content height is a 3dp line.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DensityUtil.dip2px(getContext(), 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float part = (float) getWidth() / viewPager.getAdapter().getCount();
        float left = part * (position + offset);
        rect.set(left, 0, left + part, getHeight());
        canvas.drawRoundRect(rect, radius, radius, currentPaint);
    }
}
