/*
 * Collects feedback text and rejects blank input with a toast; otherwise it hides the keyboard and
 * passes the text to a FeedbackPresenter built on FeedbackModel, which answers through closeSelf.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.contract.FeedbackContract;
import com.galdarix.ipauthorization.model.FeedbackModel;
import com.galdarix.ipauthorization.presenter.FeedbackPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;

/**
 * 意见反馈：由 CommonUtils.jump2FeedbackActivity 在已登录时打开，提交成功后关闭。
 */
public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View,
        View.OnClickListener {

    private EditText etContent;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // Created after initView, so mPresenter is set only once the views and listeners exist;
        // doSubmit relies on it being non-null.
        mPresenter = new FeedbackPresenter(new FeedbackModel(), this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        TextView tvFunc = findViewById(R.id.tv_func);
        tvFunc.setText("提交");
        etContent = findViewById(R.id.et_content);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvFunc.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this listener, and ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_func:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Trimmed first, so input of only spaces or newlines counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
        } else {
            CommonUtils.hideSoftKeyboard(this);
            mPresenter.doFeedback(content);
        }
    }

    @Override
    public void closeSelf() {
        finish();
    }
}
