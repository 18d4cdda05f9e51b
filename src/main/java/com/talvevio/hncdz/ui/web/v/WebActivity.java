/*
 * In-app web page. It takes its title and URL from intent extras, enables JavaScript and DOM
 * storage, and loads the URL into a WebView. Back presses step through the page history before
 * leaving the screen, and the WebView is detached and destroyed in onDestroy. Subclasses can
 * override getUrl or change the header after calling super.initEventAndData.
 */
package com.talvevio.hncdz.ui.web.v;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.widget.HeadCustomeView;

/**
 * H5 页面：标题 h5_title，地址 h5_url（h5_need_userid 为 true 时附加 userId）
 */
public class WebActivity extends BaseActivity {

    protected HeadCustomeView mHeadview;
    protected WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Nothing is injected into this screen.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mWebView = (WebView) findViewById(R.id.web_view);

        mHeadview.setTitle(getIntent().getStringExtra("h5_title"));
        mHeadview.closeAct(this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());

        String url = getUrl();
        // A missing or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * h5_url, plus "userId=<id>" of the logged-in user when h5_need_userid is true.
     */
    protected String getUrl() {
        String url = getIntent().getStringExtra("h5_url");
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (getIntent().getBooleanExtra("h5_need_userid", false)) {
            String userId = App.getInstance().getRxUser().getId();
            // Uses "?" when the URL has no query yet and "&" otherwise. For example, "/list"
            // becomes "/list?userId=42" and "/list?t=1" becomes "/list?t=1&userId=42". A null id
            // is sent as "userId=".
            url = url + (url.contains("?") ? "&" : "?") + "userId=" + (userId == null ? "" : userId);
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            // The WebView is detached from its parent before destroy() is called. It is then
            // cleared so that the null check in onBackPressed covers it.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
