/*
 * Draws a value from 0 to 100 as a ring: a grey 270° track, a coloured arc over it with a sweep
 * proportional to the value, and the whole-number percentage centred inside. setCurrentValues
 * clamps and stores the value, then asks for a redraw. onDraw derives every size from the current
 * view size.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * Ring progress of 0..100: a grey 270° arc open at the bottom, the done part drawn over it in
 * colour from the left end, and the value as "N%" in the middle.
 */
public class ColorArcProgressBar extends View {

    /**
     * Android measures angles clockwise from 3 o'clock, so starting at 135° (lower left) and
     * sweeping 270° ends at 45° (lower right), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX_VALUE = 100f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float currentValue;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = DensityUtil.dip2px(context, 3);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(getResources().getColor(R.color.color_dcdcdc));
        // Copies the stroke style, width and round caps from the track paint, so only the colour
        // differs.
        progressPaint.set(bgPaint);
        progressPaint.setColor(getResources().getColor(R.color.color_f74f83));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.color_f74f83));
    }

    /** Values outside 0..100 are held to the ends. */
    public void setCurrentValues(float value) {
        currentValue = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout it is a 50dp square.
        int size = DensityUtil.dip2px(getContext(), 50);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the stroke, which is centred on the arc, inside the
        // view: a 100x80 view with a 6 px stroke gives diameter 74 at (13, 3).
        float diameter = Math.min(getWidth(), getHeight()) - bgPaint.getStrokeWidth();
        float left = (getWidth() - diameter) / 2f;
        float top = (getHeight() - diameter) / 2f;
        arcRect.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // A value of 50 sweeps 135°, half the track.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, progressPaint);
        textPaint.setTextSize(diameter / 4f);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text's middle sits on the view's centre.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The cast drops the fraction, so 99.9 shows as 99%.
        canvas.drawText((int) currentValue + "%", getWidth() / 2f, baseline, textPaint);
    }
}
