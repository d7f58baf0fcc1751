/*
 * Shows a web page whose title, URL and start_main flag come from intent extras. They are stored
 * in base-class fields before initView builds the screen from them.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity {


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // Defaults to false when the extra is absent.
        mStartMain = getIntent().getBooleanExtra("start_main", false);
        initView();
    }

    @Override
    public void onPageLoadFinished() {

    }
}
