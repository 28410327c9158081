/*
 * Builds, in code, a small rounded white menu of two centred text items split by a thin line, and
 * shows it at a given screen point. The caller attaches a listener to each item, and a touch
 * outside the menu closes it.
 */
package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;

/**
 * 屏蔽/举报 选择框, shown at a point on the screen (the "more" button of a list row). It offers
 * the two actions; their listeners decide whether to dismiss it.
 */
public class SelectDialog extends Dialog {

    private TextView shieldView;
    private TextView reportView;

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Corner radius and item heights are in dp scaled by density; at density 2.0 the corners
        // are 8 pixels.
        bg.setCornerRadius(4 * density);
        root.setBackgroundDrawable(bg);
        shieldView = newItem(context, R.string.select_dialog_shield, density);
        root.addView(shieldView);
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_d9d9d9));
        // The divider is one pixel high whatever the density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        reportView = newItem(context, R.string.txt_report, density);
        root.addView(reportView);
        // The menu is 100 dp wide and as tall as its two items plus the divider.
        setContentView(root, new ViewGroup.LayoutParams((int) (100 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the dialog with its top left corner at the given screen point.
     */
    public void show(int x, int y) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With top-left gravity, x and y are window offsets from the screen's top-left corner.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = x;
        lp.y = y;
        getWindow().setAttributes(lp);
        show();
    }

    public void setOnClickShield(View.OnClickListener listener) {
        shieldView.setOnClickListener(listener);
    }

    public void setOnClickReport(View.OnClickListener listener) {
        reportView.setOnClickListener(listener);
    }

    private TextView newItem(Context context, int textId, float density) {
        TextView item = new TextView(context);
        item.setText(textId);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(context.getResources().getColor(R.color.text_black));
        item.setGravity(Gravity.CENTER);
        // Each item is at least 40 dp tall, so the menu is at least 80 dp plus the divider.
        item.setMinHeight((int) (40 * density));
        return item;
    }
}
