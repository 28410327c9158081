package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;

/**
 * 通用提示框: an optional image, an optional title, the message, and either a cancel and a confirm
 * button side by side or one long button. Each part shows once it is set; setting the long
 * button hides the pair and setting either of the pair hides the long one. The buttons only run
 * their listeners; the listeners dismiss the dialog.
 */
public class CommonAlertDialog extends Dialog {

    private final float density;
    private ImageView imgView;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeBtn;
    private View buttonDivider;
    private TextView positiveBtn;
    private TextView longBtn;

    public CommonAlertDialog(Context context) {
        super(context, R.style.dialog_select);
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackgroundDrawable(bg);

        imgView = new ImageView(context);
        imgView.setVisibility(View.GONE);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLp.topMargin = dp(20);
        root.addView(imgView, imgLp);

        titleView = newText(context, 17, R.color.text_black);
        titleView.setVisibility(View.GONE);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        root.addView(titleView, matchWidth());

        messageView = newText(context, 15, R.color.color_333333);
        messageView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(messageView, matchWidth());

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_d9d9d9));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        negativeBtn = newText(context, 16, R.color.text_black);
        buttons.addView(negativeBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(context.getResources().getColor(R.color.color_d9d9d9));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        positiveBtn = newText(context, 16, R.color.color_1d7dd1);
        buttons.addView(positiveBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        longBtn = newText(context, 16, R.color.color_1d7dd1);
        buttons.addView(longBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        negativeBtn.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
        longBtn.setVisibility(View.GONE);

        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImg(int resId) {
        imgView.setImageResource(resId);
        imgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    /**
     * Gravity of the message text, e.g. Gravity.LEFT for a long text.
     */
    public void setMsgGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        setPairButton(negativeBtn, textId, listener);
    }

    public void setNegativeButton(int textId, int textColor, View.OnClickListener listener) {
        setNegativeButton(textId, listener);
        negativeBtn.setTextColor(textColor);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setPairButton(positiveBtn, textId, listener);
    }

    /**
     * One button across the whole width, in place of the pair.
     */
    public void setLongButton(int textId, View.OnClickListener listener) {
        longBtn.setText(textId);
        longBtn.setOnClickListener(listener);
        longBtn.setVisibility(View.VISIBLE);
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
    }

    private void setPairButton(TextView button, int textId, View.OnClickListener listener) {
        button.setText(textId);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        longBtn.setVisibility(View.GONE);
        boolean both = negativeBtn.getVisibility() == View.VISIBLE && positiveBtn.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private TextView newText(Context context, int sp, int colorId) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(context.getResources().getColor(colorId));
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) (value * density);
    }
}
