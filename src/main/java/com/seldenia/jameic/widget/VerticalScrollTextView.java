/*
 * Draws a list of strings as white 40-pixel text scrolling upward from below the view, in place of
 * the normal TextView text. setList copies the lines and requests a redraw, and each onDraw
 * advances a shared scroll offset and invalidates again, so the scrolling repeats frame after
 * frame until the block has passed and then restarts.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.seldenia.jameic.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends AppCompatTextView {

    private float scrollOffset = 0.0f;
    private Paint paint = new Paint();
    private List<String> texts = new ArrayList<>();

    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (texts != null && texts.size() != 0) {
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setTextSize(40);
            for (int i = 0; i < texts.size(); ++i) {
                if (!TextUtils.isEmpty(texts.get(i))) {
                    // The baseline is height plus 70 per line minus the offset, so with height 500
                    // and offset 0 the first line sits at 570, hidden below the bottom.
                    canvas.drawText(texts.get(i), 50, getHeight() + (i + 1) * (paint.getTextSize() + 30) - scrollOffset, paint);
                }
            }
            // Invalidating inside onDraw schedules the next frame, so the offset grows 0.4 pixels
            // per frame while lines exist.
            invalidate(); //遞歸..
            scrollOffset += 0.4f;
            // This limit is where the last line's baseline reaches the top edge.
            if (scrollOffset >= getHeight() + texts.size() * (paint.getTextSize() + 30)) {
                scrollOffset = 0.0f;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.e("onMeasure()");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rejects wrap_content or unspecified width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
    }

    public void setList(List<String> texts) {
        LogUtil.e("setList()");
        // A null argument leaves the list empty, so onDraw draws nothing and stops scheduling
        // frames.
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        invalidate();
    }
}
