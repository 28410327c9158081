/*
 * Builds a fixed-width prize result card entirely in code: a coloured heading, a square image, a
 * title line and a button area. The constructor creates every view and hides both button layouts.
 * A caller fills the card with setDialogImage, setDialogTitle and setBgByType, then picks a layout
 * with setBottomOnClick or setLongOnClick before showing it. Each of those two setters shows its
 * own layout and hides the other, so if neither is called no button appears. All sizes go through
 * dp(), which scales by the screen density read once in the constructor.
 */
package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.squareup.picasso.Picasso;

/**
 * 抽奖结果框: a heading that says whether a prize was won (pink when won, grey when not), the
 * prize image and name, then either two buttons (close, draw again) or one long button.
 */
public class LuckDialog extends Dialog {

    /**
     * Pixels per dp, read once so dp() can convert sizes; at density 2.0, dp(15) is 30 pixels.
     */
    private final float density;
    private TextView headView;
    private ImageView imageView;
    private TextView titleView;
    private LinearLayout bottomButtons;
    private TextView closeBtn;
    private TextView againBtn;
    private TextView longBtn;

    public LuckDialog(Context context) {
        super(context, R.style.dialog_select);
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Rounded white card; the heading later gets its own background with only the top corners
        // rounded so it lines up with this one.
        root.setBackgroundDrawable(round(Color.WHITE));

        headView = newText(context, 18, Color.WHITE);
        headView.setMinHeight(dp(50));
        root.addView(headView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(dp(120), dp(120));
        imgLp.topMargin = dp(15);
        root.addView(imageView, imgLp);

        titleView = newText(context, 16, context.getResources().getColor(R.color.text_black));
        titleView.setPadding(dp(15), dp(10), dp(15), dp(15));
        root.addView(titleView);

        bottomButtons = new LinearLayout(context);
        // Both button rows share the margins from buttonRowParams; inside this row the two buttons
        // split the width with weight 1 each and 10 dp between them.
        root.addView(bottomButtons, buttonRowParams());
        closeBtn = newButton(context, R.string.btn_i_know, R.color.color_999999);
        bottomButtons.addView(closeBtn, new LinearLayout.LayoutParams(0, dp(40), 1f));
        againBtn = newButton(context, R.string.luck_dialog_again, R.color.color_f74f83);
        LinearLayout.LayoutParams againLp = new LinearLayout.LayoutParams(0, dp(40), 1f);
        againLp.leftMargin = dp(10);
        bottomButtons.addView(againBtn, againLp);

        longBtn = newButton(context, R.string.btn_i_know, R.color.color_f74f83);
        root.addView(longBtn, buttonRowParams());
        // Both stay hidden until a click setter picks one of the two layouts.
        bottomButtons.setVisibility(View.GONE);
        longBtn.setVisibility(View.GONE);

        // The card is 280 dp wide and as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Loads the prize image from its address; none or a failed load shows the no-prize picture.
     */
    public void setDialogImage(String url) {
        // A null or empty address sets the picture directly without calling Picasso.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.no_prize);
        } else {
            // no_prize shows while loading and stays if the load fails.
            Picasso.with(getContext()).load(url).placeholder(R.drawable.no_prize).error(R.drawable.no_prize).into(imageView);
        }
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    /**
     * true: a prize was won; false: nothing was won.
     */
    public void setBgByType(boolean won) {
        headView.setText(won ? R.string.luck_dialog_won : R.string.luck_dialog_lost);
        int color = getContext().getResources().getColor(won ? R.color.color_f74f83 : R.color.color_999999);
        GradientDrawable bg = round(color);
        float r = dp(8);
        // Radii come in x,y pairs from the top-left corner clockwise, so only the two top corners
        // are rounded by 8 dp and the bottom ones are square, letting the heading sit flush on the
        // card's rounded top.
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        headView.setBackgroundDrawable(bg);
    }

    /**
     * Two buttons: the first closes, the second draws again.
     */
    public void setBottomOnClick(View.OnClickListener closeListener, View.OnClickListener againListener) {
        closeBtn.setOnClickListener(closeListener);
        againBtn.setOnClickListener(againListener);
        bottomButtons.setVisibility(View.VISIBLE);
        longBtn.setVisibility(View.GONE);
    }

    /**
     * One long button in place of the two.
     */
    public void setLongOnClick(View.OnClickListener listener) {
        longBtn.setOnClickListener(listener);
        longBtn.setVisibility(View.VISIBLE);
        bottomButtons.setVisibility(View.GONE);
    }

    private TextView newButton(Context context, int textId, int colorId) {
        // Buttons are plain centred white 15 sp texts on a rounded fill of the given colour.
        TextView button = newText(context, 15, Color.WHITE);
        button.setText(textId);
        button.setBackgroundDrawable(round(context.getResources().getColor(colorId)));
        return button;
    }

    private LinearLayout.LayoutParams buttonRowParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        lp.setMargins(dp(15), 0, dp(15), dp(15));
        return lp;
    }

    private TextView newText(Context context, int sp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private GradientDrawable round(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    private int dp(float value) {
        // Truncates rather than rounds: at density 1.5, dp(15) is 22.5 and becomes 22 pixels.
        return (int) (value * density);
    }
}
