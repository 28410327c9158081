/*
 * Shows a product's detail page in an embedded web view. onCreateView inflates the layout, binds
 * the view and calls initWebView, which reads the product id from the hosting GoodsDetailActivity,
 * configures the settings and loads the page. onReload reloads the page and onDestroyView unbinds.
 * The inner client stops tapped links from navigating, cancels loads that hit SSL errors and
 * unblocks network images when a page finishes.
 */
package com.seldenia.jameic.view.goods;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.widget.goods.ItemWebView;

public class GoodsWebFragment extends BaseFragment {

    private LayoutInflater layoutInflater;

    @Bind(R.id.wv_detail)
    ItemWebView mWebView;

    private WebSettings webSettings;

    public void initWebView() {

        // Because of this cast, the fragment works only when hosted by GoodsDetailActivity; any
        // other host throws ClassCastException here.
        String beau_url = "https://app.api.example/app/product/detail?productId=" + ((GoodsDetailActivity) getActivity()).getGoodsId();
        webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // With caching turned off, every load fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false); // 不阻塞网络图片
        webSettings.setSupportZoom(true); // 支持页面缩放
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setUseWideViewPort(true); // 支持viewport宽度
        // Images load automatically only on KitKat and later; older releases get false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = System.getProperty("http.agent");
        // From API 17 on, the platform's default user agent for this context is used; earlier
        // releases use the JVM's http.agent property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setUserAgentString(webSettings.getDefaultUserAgent(getActivity()));
        } else {
            webSettings.setUserAgentString(userAgent);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new DetailWebViewClient());

        mWebView.loadUrl(beau_url);
        LogUtil.e("initWebView():" + beau_url);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;

        View rootView = inflater.inflate(R.layout.fragment_item_info_web, null);
        ButterKnife.bind(this, rootView);
        // Called only after binding, because it reads mWebView.
        initWebView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mWebView is null, so onReload must only run while the view exists.
        ButterKnife.unbind(this);
    }

    public void onReload() {
        mWebView.reload();
    }

    /**
     * WebView客户端
     */
    private class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the web view that the host has handled the URL; since nothing
            // else happens here, tapped links do not navigate.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling stops the load that hit the certificate error rather than letting it
            // continue.
            handler.cancel(); //取消加载
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false); // 页面加载完成后不阻塞网络图片
        }
    }

}
