/*
 * Shows one web page in a WebView under the action bar. onCreate reads the extras into title and
 * webUrl and binds the views before initTitle and initWebView run, because both rely on those
 * fields. Links stay inside the WebView, the back key walks its history first, and the WebView is
 * destroyed with the activity.
 */
package com.seldenia.jameic.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.util.ShareUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 网页：加载 "web_url"，标题取 "title"，没有时用网页自己的标题；
 * "is_right_btn" 为 true 时（邀请好友）右上角可分享本页
 */
public class WebActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.web_view)
    WebView mWebView;

    private String title;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // title may be null. In that case onReceivedTitle later shows the page's own title
        // instead.
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("web_url");
        initTitle();
        initWebView();
    }

    private void initTitle() {
        mActionBar.setActionBarTitle(title);
        if (getIntent().getBooleanExtra("is_right_btn", false)) {
            mActionBar.setRightTxtBtn(R.string.txt_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Share share = new Share();
                    // The page title is read at click time, so it matches the page showing then,
                    // while the shared link stays the starting webUrl.
                    share.setTitle(TextUtils.isEmpty(title) ? mWebView.getTitle() : title);
                    share.setText(share.getTitle());
                    share.setTitleUrl(webUrl);
                    share.setUrl(webUrl);
                    ShareUtil.showShare(false, WebActivity.this, share);
                }
            });
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // JavaScript and DOM storage are enabled. The wide viewport and overview mode scale the
        // page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 链接在本页内打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 调用方没给标题时显示网页标题
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mActionBar.setActionBarTitle(pageTitle);
                }
            }
        });
        mWebView.loadUrl(webUrl);
    }

    /**
     * 返回键先退回上一网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed only while there is history. Otherwise the normal back
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its resources, so it must not be used after this point.
        mWebView.destroy();
        super.onDestroy();
    }
}
