package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * 支付密码框: six boxes in one rounded frame; each entered digit shows as a black dot of the
 * given radius, never as text. Digits come from addText (the NumKeyBoard), toBack removes the
 * last one. Every change reports onInputChange; the sixth digit also reports onInputOver.
 */
public class PasswordEditTextView extends View {

    private static final int NUM_LENGTH = 6;

    private final StringBuilder text = new StringBuilder();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private float radius;
    private onInputOverListener inputListener;

    public PasswordEditTextView(Context context) {
        this(context, null);
    }

    public PasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        framePaint.setColor(getResources().getColor(R.color.color_cacaca));
        dotPaint.setColor(Color.BLACK);
        radius = DensityUtil.dip2px(context, 6);
        setBackgroundColor(Color.WHITE);
    }

    /** Radius of the dots, in px. */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public int getNumLength() {
        return NUM_LENGTH;
    }

    public String getText() {
        return text.toString();
    }

    /** Adds the digits that still fit. */
    public void addText(String digits) {
        if (text.length() >= NUM_LENGTH) {
            return;
        }
        text.append(digits, 0, Math.min(digits.length(), NUM_LENGTH - text.length()));
        changed();
        if (text.length() == NUM_LENGTH && inputListener != null) {
            inputListener.onInputOver(getText());
        }
    }

    /** Removes the last digit. */
    public void toBack() {
        if (text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
            changed();
        }
    }

    public void clearText() {
        text.setLength(0);
        changed();
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        inputListener = listener;
    }

    private void changed() {
        invalidate();
        if (inputListener != null) {
            inputListener.onInputChange(getText());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Without a height from the layout the boxes are square.
        setMeasuredDimension(width, resolveSize(width / NUM_LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = framePaint.getStrokeWidth() / 2f;
        frame.set(half, half, getWidth() - half, getHeight() - half);
        float corner = DensityUtil.dip2px(getContext(), 4);
        canvas.drawRoundRect(frame, corner, corner, framePaint);
        float boxWidth = (float) getWidth() / NUM_LENGTH;
        for (int i = 1; i < NUM_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, getHeight(), framePaint);
        }
        for (int i = 0; i < text.length(); i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2f, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface onInputOverListener {
        /** After every change, with the whole entry so far. */
        void onInputChange(String text);

        /** When the entry has reached getNumLength() digits. */
        void onInputOver(String text);
    }
}
