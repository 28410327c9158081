/*
 * Vertical letter index bar. The view's height is split into equal rows, one per entry of assort
 * (A to Z unless setDatas replaces it), and each letter is drawn centred, with the current one
 * bold in a highlight colour. dispatchTouchEvent maps the touch's y to a row and reports that
 * letter to an OnTouchAssortListener on press and on each row change. It reports a release on lift
 * or when the touch leaves the rows. setDefaultSelected lets the host highlight a letter only
 * while no touch is active.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.LogUtil;

/**
 * Description:挂件(自定义View)
 */
public class AssortView extends View {
    /**
     * Touch mapping and drawing both use this array's current length, so replacing it through
     * setDatas changes the row count.
     */
    public String[] assort = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint paint;
    /**
     * -1 means no touch is active; setDefaultSelected checks this so it cannot override the
     * finger.
     */
    private int selectedIndex;
    private OnTouchAssortListener touchListener;
    /**
     * Kept after release, unlike selectedIndex, so the last touched letter stays highlighted.
     */
    private String selectedLetter;
    private Context context;

    public AssortView(Context context) {
        super(context);
        paint = new Paint();
        selectedIndex = -1;
        this.context = context;
    }

    public AssortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        selectedIndex = -1;
        this.context = context;
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        selectedIndex = -1;
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Row index is y * count / height. With a height of 520 and 26 letters, y = 130 gives 130
        // * 26 / 520 = 6, which is "G". Multiplying first avoids losing precision to integer
        // division, and a touch above the top gives a negative index that goes to the else branch.
        int i = (int) event.getY();
        int idx = i * assort.length / getHeight();
        if (idx >= 0 && idx < assort.length) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    selectedIndex = idx;
                    selectedLetter = assort[selectedIndex];
                    if (touchListener != null) {
                        touchListener.onTouchAssortListener(assort[idx]);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // During a move, the listener fires only when the finger crosses into another
                    // row, not on every move event.
                    if (selectedIndex != idx) {
                        selectedIndex = idx;
                        selectedLetter = assort[selectedIndex];
                        if (touchListener != null) {
                            touchListener.onTouchAssortListener(assort[idx]);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On lift the letter stays highlighted while the index resets to "no touch".
                    selectedLetter = assort[selectedIndex];
                    selectedIndex = -1;
                    if (touchListener != null) {
                        touchListener.onTouchAssortUp();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A touch outside the rows counts as a release, but selectedLetter keeps the last
            // letter.
            selectedIndex = -1;
            if (touchListener != null) {
                touchListener.onTouchAssortUp();
            }
        }

        // Redraws after every event and consumes the whole gesture without calling super, so
        // onTouchEvent and any OnTouchListener are not reached this way.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.e("onDraw()");
        int height = getHeight();
        int width = getWidth();
        // Integer division, so any leftover pixels stay empty below the last row.
        int singleHeight = height / assort.length;
        for (int i = 0; i < assort.length; i++) {
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(getResources().getColor(com.seldenia.jameic.R.color.black));
            paint.setTextSize(DensityUtil.dip2px(context, 10));
            // Compared case-insensitively, so a default of "g" highlights "G".
            if (!TextUtils.isEmpty(selectedLetter) && selectedLetter.toLowerCase().equals(assort[i].toLowerCase())) {
                LogUtil.e("assort[i]:", assort[i]);
                paint.setFakeBoldText(true);
                paint.setColor(getResources().getColor(com.seldenia.jameic.R.color.color_f6ad02));
                paint.setTextSize(DensityUtil.dip2px(context, 10));
            }

            float textLength = paint.measureText(assort[i]);

            float leftRatio = width / 2 - textLength / 2;
            // Each letter's baseline sits at the bottom of its row; with 20 px rows, "C" (i = 2)
            // is drawn at y = 60.
            float baseY = singleHeight * i + singleHeight;
            canvas.drawText(assort[i], leftRatio, baseY, paint);
            // The reset clears bold and the highlight colour; the next pass sets the defaults
            // again at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setDatas(String[] strs) {
        this.assort = strs;
    }

    //设置默认当前字母
    public void setDefaultSelected(String mDefaultStr) {
        // Ignored while a finger is on the bar, so the touched letter is not replaced mid-gesture.
        if (selectedIndex == -1) {
            this.selectedLetter = mDefaultStr;
            LogUtil.e("mDefaultStr:", this.selectedLetter);
            invalidate();
        }
    }

    public void setOnTouchAssortListener(
            OnTouchAssortListener onTouchAssortListener) {
        this.touchListener = onTouchAssortListener;
    }

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String title);

        void onTouchAssortUp();
    }
}
