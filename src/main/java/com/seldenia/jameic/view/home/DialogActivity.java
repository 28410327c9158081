/*
 * Shows a centred, dialog-styled offline notice whose message text comes from the content extra.
 * onCreate sizes the window, finds the dialog views, reads the text and then fills the title,
 * message and both buttons. The positive button opens the login screen and the negative one goes
 * to the main screen.
 */
package com.seldenia.jameic.view.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.base.BaseActivity;

public class DialogActivity extends BaseActivity {

    private TextView titleView, messageView;
    private Button positiveButton, negativeButton;
    private View dividerLine;
    private String content;

    /**
     * The empty body means the back key does nothing, so the user must leave through one of the
     * two buttons.
     */
    @Override
    public void onBackPressed() {

    }

    private void readContent() {
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("onCreate Bundle = " + savedInstanceState);

        setContentView(R.layout.dialog_custom);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is 70% of the screen, so a 1080 px screen gives 756 px. The product passes through
        // a string and a Float before becoming an int, which truncates any fraction.
        p.width = Float.valueOf("" + DensityUtil.getScreenWidth(DialogActivity.this) * 0.7).intValue();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);

        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        messageView = (TextView) findViewById(R.id.txt_dialog_message);
        positiveButton = (Button) findViewById(R.id.btn_dialog_positive);
        negativeButton = (Button) findViewById(R.id.btn_dialog_negative);
        dividerLine = findViewById(R.id.v_line);
        // readContent must run before setupDialog, which puts content into the message view.
        readContent();
        setupDialog();
    }

    private void setupDialog() {
        titleView.setText("下线通知");
        titleView.setVisibility(View.VISIBLE);

        messageView.setPadding(DensityUtil.dip2px(this, 30),
                DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 30),
                DensityUtil.dip2px(this, 15));
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(content);
        messageView.setVisibility(View.VISIBLE);

        setPositiveButton("重新登录", new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.next(DialogActivity.this, LoginActivity.class);
            }
        });
        setNegativeButton("退出", new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.next(DialogActivity.this, MainActivity.class, true);
            }
        });
    }

    public void setNegativeButton(String value,
                                  OnClickListener mOnClickListener) {
        negativeButton.setText(value);
        negativeButton.setOnClickListener(mOnClickListener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the positive button also shows the divider and gives the negative button its
     * bottom-left background, so the two sit side by side. setNegativeButton alone leaves these
     * untouched.
     */
    public void setPositiveButton(String value,
                                  OnClickListener mOnClickListener) {
        positiveButton.setText(value);
        positiveButton.setOnClickListener(mOnClickListener);
        dividerLine.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setBackgroundResource(R.drawable.bg_dialog_btn_negative_bottom_left);
    }
}
