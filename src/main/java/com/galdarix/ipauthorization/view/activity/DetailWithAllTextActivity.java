/*
 * Shows a back arrow and two text views whose text comes from the launching intent's "title" and
 * "content" string extras.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;

/**
 * 显示全部文字：标题和内容来自 title、content 两个参数
 */
public class DetailWithAllTextActivity extends BaseActivity {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail_with_all_text;
    }

    /**
     * A missing extra gives null, and setText with null leaves that TextView empty rather than
     * failing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        // Back only finishes this screen and returns no result.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
