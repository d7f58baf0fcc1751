/*
 * Resets a password in two steps. Tapping the send label checks the number's format, remembers it,
 * and asks the presenter whether it is registered; the presenter answers through startCountDown,
 * which starts a 60-second cooldown and requests a code for the remembered number. Submit passes
 * the current number, code and password to resetPassword, and the presenter ends the screen
 * through doJump. A shared text watcher keeps the submit button's state in step with all three
 * fields.
 */
package com.galdarix.ipauthorization.view.activity;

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
import com.galdarix.ipauthorization.contract.ForgetPwdContract;
import com.galdarix.ipauthorization.model.ForgetPwdModel;
import com.galdarix.ipauthorization.presenter.ForgetPwdPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

/**
 * 忘记密码：从登录页打开。已注册的手机号才发验证码，凭验证码设置新密码，成功后回到登录页。
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.Presenter> implements ForgetPwdContract.View,
        View.OnClickListener {

    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvSend;
    private TextView tvSubmit;
    /**
     * Built once in initTimer and reused for every send, then cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * 点获取验证码时的手机号，查完是否注册后向它发码
     */
    private String mCodeMobile;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initTimer();
        mPresenter = new ForgetPwdPresenter(new ForgetPwdModel(), this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etMobile = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_mobile)).getEditText();
        etCode = ((LinearLayoutWithClearBtn) findViewById(R.id.ll_code)).getEditText();
        etPwd = ((LinearLayoutWithPasswordEditText) findViewById(R.id.ll_pwd)).getEditText();
        tvSend = findViewById(R.id.tv_send);
        tvSubmit = findViewById(R.id.tv_submit);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitBtn();
            }
        };
        etMobile.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
        // Called once directly because the watcher fires only on edits, so the button would
        // otherwise keep its layout state until the first keystroke.
        updateSubmitBtn();

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    private void updateSubmitBtn() {
        // All three fields are read again on any edit, since one watcher instance serves them all.
        CommonUtils.changeBtnStatus(tvSubmit, etMobile.getText().toString(), etCode.getText().toString(),
                etPwd.getText().toString());
    }

    private void initTimer() {
        // Runs 60000 ms in steps of 1000 ms; the label shows whole seconds by integer division, so
        // 42500 ms left shows "42S".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is disabled on each tick rather than at start, and onFinish enables it
                // again.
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
            case R.id.tv_submit:
                CommonUtils.hideSoftKeyboard(this);
                // Reads all three fields as they are now and does not use mCodeMobile, so the
                // number sent is whatever the field holds at submit time.
                mPresenter.resetPassword(etMobile.getText().toString(), etCode.getText().toString(),
                        etPwd.getText().toString());
                break;
        }
    }

    private void checkMobile() {
        String mobile = etMobile.getText().toString();
        // Only the format is checked here; whether the number is registered is left to the
        // presenter.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("手机号格式不正确");
        } else {
            // Saved so that startCountDown sends to the number that passed this check, even if the
            // field changes before the presenter answers.
            mCodeMobile = mobile;
            mPresenter.checkIsRegister(mobile);
        }
    }

    /**
     * 手机号已注册：开始倒计时并发送验证码
     */
    @Override
    public void startCountDown() {
        // The timer's ticks disable the send label for the cooldown, which blocks further checks
        // until onFinish.
        mTimer.start();
        mPresenter.sendCode(mCodeMobile);
    }

    /**
     * 密码已重置，回到登录页用新密码登录
     */
    @Override
    public void doJump() {
        showToast("密码重置成功，请重新登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no pending tick writes to the views of a destroyed screen.
        mTimer.cancel();
        super.onDestroy();
    }
}
