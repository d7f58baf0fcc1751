/*
 * WebViewClient for rich text shown in a WebView: once the page has loaded, a script makes every
 * image at most as wide as the page, keeping its aspect ratio. It needs JavaScript enabled on the
 * WebView.
 */
package com.galdarix.ipauthorization.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:(function(){"
                + "var imgs = document.getElementsByTagName('img');"
                + "for (var i = 0; i < imgs.length; i++) {"
                + "imgs[i].style.maxWidth = '100%';"
                + "imgs[i].style.height = 'auto';"
                + "}})()");
    }
}
