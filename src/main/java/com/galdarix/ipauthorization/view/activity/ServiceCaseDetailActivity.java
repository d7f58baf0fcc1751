package com.galdarix.ipauthorization.view.activity;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

/** PLACEHOLDER: replaced by its issue's screen. */
public class ServiceCaseDetailActivity extends AppCompatActivity {
    WebView mContentWebView;
    TextView mTitleTv;
    TextView mCaseNameTv;

    public void onViewClicked() {
    }
}
