package com.seldenia.jameic.widget.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;

/**
 * 通用标题栏: back button on the left, title in the middle, a text button and an icon button
 * (with an unread badge) on the right. Below the 45dp bar sits a DataLoadingLayout that the
 * screen's http tasks drive; it takes no room while nothing is loading, so the bar should be
 * given a wrap_content height.
 */
public class CommonActionBar extends LinearLayout {

    private ImageView leftImgBtn;
    private TextView titleView;
    private TextView rightTxtBtn;
    private ImageView rightImgBtn;
    private TextView unReadView;
    private DataLoadingLayout dataLoadingLayout;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(45)));

        // The back button finishes the screen until a caller sets its own action.
        leftImgBtn = new ImageView(context);
        leftImgBtn.setScaleType(ImageView.ScaleType.CENTER);
        leftImgBtn.setImageResource(R.drawable.ic_back);
        leftImgBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        bar.addView(leftImgBtn, new FrameLayout.LayoutParams(dp(45), dp(45), Gravity.LEFT | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(getResources().getColor(R.color.text_black));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleLp.leftMargin = titleLp.rightMargin = dp(90);
        bar.addView(titleView, titleLp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(right, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        rightTxtBtn = new TextView(context);
        rightTxtBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTxtBtn.setTextColor(getResources().getColor(R.color.text_black));
        rightTxtBtn.setGravity(Gravity.CENTER);
        rightTxtBtn.setPadding(dp(12), 0, dp(12), 0);
        rightTxtBtn.setVisibility(GONE);
        right.addView(rightTxtBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        FrameLayout imgBox = new FrameLayout(context);
        imgBox.setVisibility(GONE);
        right.addView(imgBox, new LayoutParams(dp(45), dp(45)));
        rightImgBtn = new ImageView(context);
        rightImgBtn.setScaleType(ImageView.ScaleType.CENTER);
        imgBox.addView(rightImgBtn, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Red round badge at the icon's top right corner.
        unReadView = new TextView(context);
        unReadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        unReadView.setTextColor(Color.WHITE);
        unReadView.setGravity(Gravity.CENTER);
        unReadView.setMinWidth(dp(16));
        unReadView.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(getResources().getColor(R.color.color_red));
        badge.setCornerRadius(dp(8));
        unReadView.setBackgroundDrawable(badge);
        unReadView.setVisibility(GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.RIGHT | Gravity.TOP);
        badgeLp.topMargin = badgeLp.rightMargin = dp(5);
        imgBox.addView(unReadView, badgeLp);

        dataLoadingLayout = new DataLoadingLayout(context);
        addView(dataLoadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with nothing to show; a task that uses it switches it to loading.
        dataLoadingLayout.showDataLoadSuccess();
    }

    public void setActionBarTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImgBtn(int resId, OnClickListener listener) {
        leftImgBtn.setImageResource(resId);
        leftImgBtn.setOnClickListener(listener);
        leftImgBtn.setVisibility(VISIBLE);
    }

    public void setRightTxtBtn(int textId, OnClickListener listener) {
        rightTxtBtn.setText(textId);
        rightTxtBtn.setOnClickListener(listener);
        rightTxtBtn.setVisibility(VISIBLE);
    }

    public void setRightTxtBtn(int textId, int textColor, OnClickListener listener) {
        setRightTxtBtn(textId, listener);
        rightTxtBtn.setTextColor(textColor);
    }

    public void setRightImgBtn(int resId, OnClickListener listener) {
        rightImgBtn.setImageResource(resId);
        rightImgBtn.setOnClickListener(listener);
        ((View) rightImgBtn.getParent()).setVisibility(VISIBLE);
    }

    /**
     * Shows the count on the right icon; 0 or less hides the badge, and above 99 it reads "99+".
     */
    public void setUnReadMsgCount(int count) {
        unReadView.setText(count > 99 ? "99+" : String.valueOf(count));
        unReadView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public DataLoadingLayout getDataLoadingLayout() {
        return dataLoadingLayout;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
