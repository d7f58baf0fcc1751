/*
 * Edits the message for a provider. initData fills the field from the caller's extra and hooks
 * both buttons to onClick, which either returns the trimmed text under the same key with RESULT_OK
 * or just closes.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;

/**
 * 给服务商留言：带着已有留言（service_message）打开，确定后把编辑的内容以同一键返回
 */
public class ServiceMessageActivity extends BaseActivity implements View.OnClickListener {

    private EditText mMessageEt;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mMessageEt = findViewById(R.id.et_message);
        // With no extra, the field starts empty.
        mMessageEt.setText(getIntent().getStringExtra(ServiceConfirmCooperationActivity.KEY_SERVICE_MESSAGE));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // No result is set, so the caller gets RESULT_CANCELED and keeps its old message.
                finish();
                break;
            case R.id.tv_save:
                Intent data = new Intent();
                // Trimmed, so text of only spaces comes back as an empty string.
                data.putExtra(ServiceConfirmCooperationActivity.KEY_SERVICE_MESSAGE, mMessageEt.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
