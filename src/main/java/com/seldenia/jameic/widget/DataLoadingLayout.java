package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * 数据加载状态: a page's loading, failed and empty states in one view. AbstractHttpTask (with
 * setDataLoadingLayout) shows loading when a request starts, then success or the failure message;
 * screens also show the empty state. Success hides the view so the page's own content is seen; it
 * starts hidden. Tapping the reload text while failed switches back to loading and calls the
 * screen's reload listener.
 */
public class DataLoadingLayout extends LinearLayout {

    private ProgressBar progressBar;
    private TextView messageView;
    private TextView reloadView;
    private OnClickListener reloadListener;

    public DataLoadingLayout(Context context) {
        this(context, null);
    }

    public DataLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Clickable so that, laid over a page, taps do not reach the content behind it.
        setClickable(true);
        int padding = DensityUtil.dip2px(context, 30);
        setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(getResources().getColor(R.color.color_999999));
        messageView.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        reloadView = new TextView(context);
        reloadView.setText(R.string.data_loading_layout_reload);
        reloadView.setTextColor(getResources().getColor(R.color.color_1d7dd1));
        int p = DensityUtil.dip2px(context, 10);
        reloadView.setPadding(p, p, p, p);
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataLoading();
                if (reloadListener != null) {
                    reloadListener.onClick(v);
                }
            }
        });
        addView(reloadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        showDataLoadSuccess();
    }

    /** The screen's reload action, run from the failed state's reload text. */
    public void setOnReloadClickListener(OnClickListener listener) {
        reloadListener = listener;
    }

    public void showDataLoading() {
        show(true, getResources().getString(R.string.xlistview_header_hint_loading), false);
    }

    /** The data has arrived: the view steps aside. */
    public void showDataLoadSuccess() {
        setVisibility(GONE);
    }

    /** An empty message falls back to a plain "failed". */
    public void showDataLoadFailed(String message) {
        show(false, message == null || message.length() == 0
                ? getResources().getString(R.string.data_loading_layout_failed) : message, true);
    }

    public void showDataEmptyView() {
        showDataLoadEmpty(getResources().getString(R.string.txt_empty));
    }

    public void showDataLoadEmpty(String message) {
        show(false, message, false);
    }

    private void show(boolean loading, String message, boolean reload) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(message);
        reloadView.setVisibility(reload ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
