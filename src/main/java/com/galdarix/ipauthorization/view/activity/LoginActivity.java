/*
 * Signs a user in with a mobile number and password. initView wires the inputs, keeps the login
 * button in step with both fields and routes clicks, and a login tap goes to LoginPresenter, which
 * calls doJump on success. doJump posts CODE_LOGIN_SUCCESS and finishes. The same event arriving
 * from elsewhere also closes this page, but only when a login is already stored.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.contract.LoginContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.LoginModel;
import com.galdarix.ipauthorization.presenter.LoginPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：手机号加密码。登录成功后回到来时的页面并发出登录成功事件；也可以从这里去注册和找回密码。
 * 不带任何 extra，token 过期时也会以新任务打开。
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View,
        View.OnClickListener {

    private EditText etMobile;
    private EditText etPwd;
    private TextView tvLogin;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        mPresenter = new LoginPresenter(new LoginModel(), this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        // Both edit texts come from custom wrapper layouts, so ll_mobile and ll_pwd must be those
        // wrapper types or the casts throw.
        etMobile = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_mobile)).getEditText();
        etPwd = ((LinearLayoutWithPasswordEditText) findViewById(R.id.ll_pwd)).getEditText();
        tvLogin = findViewById(R.id.tv_login);

        // 手机号和密码都填了，登录按钮才可点
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields and re-reads both texts on every change, so
                // editing either one re-evaluates the button against the full pair.
                CommonUtils.changeBtnStatus(tvLogin, etMobile.getText().toString(), etPwd.getText().toString());
            }
        };
        etMobile.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
        // Runs once before any typing so the button starts in the right state, including when the
        // fields already hold text.
        CommonUtils.changeBtnStatus(tvLogin, etMobile.getText().toString(), etPwd.getText().toString());

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                CommonUtils.hideSoftKeyboard(this);
                // Both texts are read at tap time and sent untrimmed, so spaces reach the
                // presenter.
                mPresenter.login(etMobile.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
        }
    }

    @Override
    public void doJump() {
        // The event carries no payload; its code alone tells subscribers that a login succeeded.
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_LOGIN_SUCCESS, null));
        finish();
    }

    /**
     * 在注册页注册成功也算登录，登录页随之关闭
     */
    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        // The hasLogin check keeps a CODE_LOGIN_SUCCESS posted without a stored login from closing
        // this page.
        if (event.getCode() == EventBusEvent.CODE_LOGIN_SUCCESS && CommonUtils.hasLogin()) {
            finish();
        }
    }
}
