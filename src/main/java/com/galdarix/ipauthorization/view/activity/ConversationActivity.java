/*
 * Shows a conversation screen whose title comes from the "title" query parameter of the launching
 * intent's data URI. It falls back to fixed text when the parameter is empty or the intent has no
 * URI, and the back button finishes the screen.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;

public class ConversationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleView;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_conversation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // A missing intent or data URI means no title can be read at all, and this case gets a
        // different message than a URI without a title.
        if (intent != null && intent.getData() != null) {
            String title = intent.getData().getQueryParameter("title");
            if (!TextUtils.isEmpty(title))
                this.mTitleView.setText(title);
            else
                this.mTitleView.setText("未知用户");
        } else {
            this.mTitleView.setText("获取Title信息失败");
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View view) {
        finish();
    }


}
