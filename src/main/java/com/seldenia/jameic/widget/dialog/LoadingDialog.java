/*
 * Builds the dialog's content in code rather than from a layout file, scaling every size from dp
 * to pixels by the screen density, and lets the caption be changed or hidden after construction.
 */
package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenia.jameic.R;

/**
 * 加载等待框: a spinner over a short text on a dark rounded box. Touching outside does not close
 * it; the request that showed it dismisses it.
 */
public class LoadingDialog extends Dialog {

    private TextView textView;

    /**
     * The one-argument form never calls setText, so the caption stays visible but empty, still
     * taking its 10 dp top padding.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_select);
        // For example, at density 2 the padding is 32 px, the minimum width is 220 px and the
        // corner radius is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xcc (204 of 255) makes the black about 80% opaque.
        bg.setColor(0xcc000000);
        bg.setCornerRadius(8 * density);
        root.setBackgroundDrawable(bg);
        root.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(textView);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context, String text) {
        this(context);
        setText(text);
    }

    /**
     * An empty text leaves only the spinner.
     */
    public void setText(String text) {
        textView.setText(text);
        // GONE takes the caption out of layout, top padding included, so the box wraps the spinner
        // alone; null is treated like an empty string.
        textView.setVisibility(text == null || text.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }
}
