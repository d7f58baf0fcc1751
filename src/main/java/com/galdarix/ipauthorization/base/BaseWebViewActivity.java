/*
 * Base activity for web pages. A subclass sets mTitle, mUrl and optionally mStartMain and then
 * calls initView, which shows the title, enables JavaScript and DOM storage, exposes a JsInterface
 * to page scripts as window.android and loads the URL. Every finished page load calls
 * onPageLoadFinished. Back, by key or by the iv_back button, first walks back through the web
 * history; only when none is left does it finish, opening MainActivity first when mStartMain is
 * set.
 */
package com.galdarix.ipauthorization.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.javascript.JsInterface;
import com.galdarix.ipauthorization.view.activity.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 网页页面基类：子类设置 mTitle、mUrl、mStartMain 后调用 initView 加载网页，
 * 网页可通过 JsInterface 调用本地功能，加载完成时回调 onPageLoadFinished。
 */
public abstract class BaseWebViewActivity<P extends IPresenter> extends BaseActivity<P> {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @BindView(R.id.web_view)
    protected WebView mWebView;

    protected String mTitle;

    protected String mUrl;

    /**
     * 返回时是否打开首页（如从启动页广告进入）
     */
    protected boolean mStartMain;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initView() {
        // mTitle and mUrl must already be set, since they are read here.
        tvTitle.setText(mTitle);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsInterface(this), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called for every page that finishes, including pages reached through links or
                // goBack, not only mUrl.
                onPageLoadFinished();
            }
        });
        mWebView.loadUrl(mUrl);
    }

    /**
     * 网页加载完成
     */
    public abstract void onPageLoadFinished();

    @OnClick(R.id.iv_back)
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        // MainActivity is started before finish, so the user lands on it instead of whatever
        // screen lies below.
        if (mStartMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Must run before super.onDestroy, whose unbind sets mWebView to null.
        safeDestroyWebView(mWebView);
        super.onDestroy();
    }
}
