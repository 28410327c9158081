/*
 * Builds a fixed four-row, three-column keypad in code. The grey background of the vertical layout
 * shows through 1dp margins between rows and keys, and that forms the lines. A tapped key's string
 * from KEYS goes to the one OnTextChange listener if it is set, and the keyboard keeps no entered
 * text of its own.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * 数字键盘 for the pay password: keys 1-9, then an empty key, 0 and 删除 (delete), 50dp high,
 * with 1dp grey lines between them. A digit key hands its digit to OnTextChange.addText, the
 * delete key calls backText.
 */
public class NumKeyBoard extends LinearLayout {

    /**
     * Twelve entries, read row by row: the empty string is the blank key with no click, and null
     * is the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", null};

    private OnTextChange onTextChange;

    public NumKeyBoard(Context context) {
        this(context, null);
    }

    public NumKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int lineColor = getResources().getColor(R.color.color_dcdcdc);
        setBackgroundColor(lineColor);
        int gap = DensityUtil.dip2px(context, 1);
        setPadding(0, gap, 0, 0);
        int keyHeight = DensityUtil.dip2px(context, 50);
        LinearLayout row = null;
        // A new row opens at every third key (i = 0, 3, 6, 9), so the twelve keys fill four rows,
        // and each row's bottom margin leaves a line.
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowLp.bottomMargin = gap;
                addView(row, rowLp);
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(getResources().getColor(R.color.color_333333));
            if (key == null) {
                keyView.setText(R.string.btn_delete);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                keyView.setText(key);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            }
            // Only the digit keys and the delete key get a pressed-state background and a
            // listener; the pressed colour is the line colour.
            if (key == null || key.length() > 0) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(lineColor));
                // The empty state set matches any state, so it must come after the pressed entry,
                // or the pressed colour would never show.
                background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
                keyView.setBackground(background);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTextChange == null) {
                            return;
                        }
                        if (key == null) {
                            onTextChange.backText();
                        } else {
                            onTextChange.addText(key);
                        }
                    }
                });
            } else {
                keyView.setBackgroundColor(getResources().getColor(R.color.color_f2f4f5));
            }
            LayoutParams keyLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The third column (i % 3 == 2) has no right margin, so the keys reach the right edge;
            // zero width with weight 1 splits each row into three equal keys.
            if (i % 3 != 2) {
                keyLp.rightMargin = gap;
            }
            row.addView(keyView, keyLp);
        }
    }

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    public interface OnTextChange {
        void addText(String text);

        void backText();
    }
}
