/*
 * Registers a new account by phone number through a RegisterPresenter, with the flow split across
 * view callbacks. The send button checks the phone format and asks whether the number is
 * registered; the startCountDown callback then locks the button for 60 seconds and sends the code
 * to the saved number. The register button verifies the code first; the two doJump calls that
 * follow, told apart by mCodeVerified, first send the register request and then post the login
 * event and close the page.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.RegisterContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.RegisterModel;
import com.galdarix.ipauthorization.presenter.RegisterPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册：手机号、验证码、密码和选填的邀请码。获取验证码前先查手机号是否已注册，未注册才开始倒计时并发码；
 * 点注册先校验验证码，通过后再注册。注册成功即已登录，回到来时的页面。
 */
public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View,
        View.OnClickListener {

    /**
     * 注册来源标识：手机端
     */
    private static final String REGISTER_RESOURCE = "APP";

    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    private EditText etInvite;
    private TextView tvSend;
    private TextView tvRegister;
    /**
     * 发码后锁住按钮 60 秒
     */
    private CountDownTimer mTimer;
    /**
     * 点获取验证码时的手机号，查完是否注册后向它发码
     */
    private String mCodeMobile;
    /**
     * doJump 先后两次：验证码校验通过，然后注册成功
     */
    private boolean mCodeVerified;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initTimer();
        mPresenter = new RegisterPresenter(new RegisterModel(), this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        // Each input sits inside a custom wrapper layout, and getEditText exposes the inner field.
        etMobile = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_mobile)).getEditText();
        etCode = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_code)).getEditText();
        etPwd = ((LinearLayoutWithPasswordEditText) findViewById(R.id.ll_pwd)).getEditText();
        etInvite = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_invite)).getEditText();
        tvSend = findViewById(R.id.tv_send);
        tvRegister = findViewById(R.id.tv_register);

        // 邀请码选填，其余都填了注册按钮才可点
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRegisterBtn();
            }
        };
        // The invite field gets no watcher, so it never changes the button state.
        etMobile.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
        // Run once so the button state matches the empty fields before anything is typed.
        updateRegisterBtn();

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
    }

    private void updateRegisterBtn() {
        // The three required texts go to CommonUtils.changeBtnStatus, which sets the button from
        // them.
        CommonUtils.changeBtnStatus(tvRegister, etMobile.getText().toString(), etCode.getText().toString(),
                etPwd.getText().toString());
    }

    private void initTimer() {
        // 60000 ms in total with a 1000 ms tick; onTick shows whole seconds left, so 59999 ms
        // shows 59S.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick, not only once, so the button stays locked for the whole
                // countdown.
                tvSend.setEnabled(false);
                tvSend.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tvSend.setText("获取验证码");
                tvSend.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                checkMobile();
                break;
            case R.id.tv_register:
                CommonUtils.hideSoftKeyboard(this);
                // Reset so the next doJump counts as the code-verification result, even after an
                // earlier attempt got past verification.
                mCodeVerified = false;
                mPresenter.verifyCode(etMobile.getText().toString(), etCode.getText().toString(),
                        etInvite.getText().toString());
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("url", UrlConstant.REGISTER_PROTOCOL);
                startActivity(intent);
                break;
        }
    }

    private void checkMobile() {
        String mobile = etMobile.getText().toString();
        if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("手机号格式不正确");
        } else {
            // Saved so the code goes to the number that was checked, even if the field changes
            // before the check returns.
            mCodeMobile = mobile;
            mPresenter.checkIsRegister(mobile);
        }
    }

    /**
     * 手机号未注册：开始倒计时并发送验证码
     */
    @Override
    public void startCountDown() {
        // The timer starts before the send request, so the button is locked even if sending fails.
        mTimer.start();
        mPresenter.sendCode(mCodeMobile);
    }

    /**
     * 验证码校验通过后注册；注册成功后新账号已登录
     */
    @Override
    public void doJump() {
        // First call after tapping register: the flag is false, becomes true and register is sent;
        // second call: the flag is true, CODE_LOGIN_SUCCESS is posted and the page closes.
        if (!mCodeVerified) {
            mCodeVerified = true;
            // The fields are read again here, so edits made between verify and register go into
            // the register call.
            mPresenter.register(etMobile.getText().toString(), REGISTER_RESOURCE, etPwd.getText().toString(),
                    etCode.getText().toString(), etInvite.getText().toString());
        } else {
            EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_LOGIN_SUCCESS, null));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvSend after the activity is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }
}
