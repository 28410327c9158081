package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.seldenia.jameic.R;

/**
 * 抽奖转盘: one equal sector per prize, in turn pink and white, each with the prize's name near
 * the rim and its picture below the name. Prize 0's sector is centred at the top and the others
 * follow clockwise, so an indicator turned by 360 / count * i from the top points at prize i. The
 * wheel holds still: SignActivity turns its indicator over it.
 */
public class LuckyPanView extends View {

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelRect = new RectF();
    private final Rect imageRect = new Rect();
    private final int[] sectorColors;
    private String[] names = new String[0];
    private Bitmap[] bitmaps = new Bitmap[0];

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectorColors = new int[]{getResources().getColor(R.color.color_fddce6), getResources().getColor(R.color.white)};
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.color_f74f83));
    }

    /**
     * Names and pictures by prize index; a picture may still be null. May be called from any
     * thread (the pictures are loaded on worker threads): the wheel redraws on the UI thread.
     */
    public void setDatas(String[] names, Bitmap[] bitmaps) {
        this.names = names == null ? new String[0] : names;
        this.bitmaps = bitmaps == null ? new Bitmap[0] : bitmaps;
        postInvalidate();
    }

    /** The draw is over: any animation running on the wheel itself stops where it is. */
    public void luckyEnd() {
        animate().cancel();
        clearAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = names.length;
        if (count == 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        wheelRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        textPaint.setTextSize(radius / 9f);
        int imageSize = (int) (radius / 4f);
        for (int i = 0; i < count; i++) {
            // Canvas angles start at three o'clock; sector i is centred at -90 + i * sweep.
            float center = -90f + i * sweep;
            sectorPaint.setColor(sectorColors[i % 2]);
            canvas.drawArc(wheelRect, center - sweep / 2f, sweep, true, sectorPaint);

            canvas.save();
            // Turned so that this sector points straight up.
            canvas.rotate(center + 90f, cx, cy);
            if (names[i] != null) {
                canvas.drawText(names[i], cx, cy - radius * 0.75f, textPaint);
            }
            Bitmap bitmap = i < bitmaps.length ? bitmaps[i] : null;
            if (bitmap != null) {
                int top = (int) (cy - radius * 0.68f);
                imageRect.set((int) cx - imageSize / 2, top, (int) cx + imageSize / 2, top + imageSize);
                canvas.drawBitmap(bitmap, null, imageRect, null);
            }
            canvas.restore();
        }
    }
}
