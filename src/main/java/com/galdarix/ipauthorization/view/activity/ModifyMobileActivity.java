/*
 * Screen for changing the account's mobile number: it reads a mobile number, a verification code
 * and a password from custom input rows. Pressing send checks the mobile format, starts a
 * 60-second countdown that locks the send button, and asks VerifyCodePresenter to send a code. The
 * back button closes the screen, and the confirm button currently falls through with no action.
 * initData must build the views first, then the timer, then the code presenter.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.contract.ModifyMobileContract;
import com.galdarix.ipauthorization.contract.VerifyCodeContract;
import com.galdarix.ipauthorization.model.VerifyCodeModel;
import com.galdarix.ipauthorization.presenter.VerifyCodePresenter;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

public class ModifyMobileActivity extends BaseActivity<ModifyMobileContract.Presenter> implements
        ModifyMobileContract.View, VerifyCodeContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_func)
    TextView tvFunc;
    @BindView(R.id.ll_mobile)
    LinearLayoutWithClearBtn llMobile;
    @BindView(R.id.ll_code)
    LinearLayoutWithClearBtn llCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_pwd)
    LinearLayoutWithPasswordEditText llPwd;

    /**
     * Sends verification codes and reports back through this activity as VerifyCodeContract.View.
     */
    private VerifyCodeContract.Presenter mCodePresenter;
    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    /**
     * Built once in initTimer and reused for every send.
     */
    private CountDownTimer mTimer;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // The timer must exist before any send click, because sendCode calls start on it.
        initTimer();
        mCodePresenter = new VerifyCodePresenter(new VerifyCodeModel(), this);
    }

    private void initView() {
        tvTitle.setText("更改手机号");
        tvFunc.setText("确认");

        // The inner EditTexts come from the custom row widgets, so the bound rows must be set
        // before this runs.
        etMobile = llMobile.getEditText();
        etCode = llCode.getEditText();
        etPwd = llPwd.getEditText();

        etMobile.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        etCode.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
    }

    private void initTimer() {
        // It counts 60 s in 1 s steps. For example, with 42,300 ms left, the label reads "42S".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so it stays locked for the whole
                // countdown.
                tvSend.setEnabled(false);
                tvSend.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // At the end, the label is restored and the button is enabled again for another
                // request.
                tvSend.setText("获取验证码");
                tvSend.setEnabled(true);
            }
        };
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_mobile;
    }

    @OnClick({R.id.iv_back, R.id.tv_func, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendCode();
                break;
            case R.id.tv_func:
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        String mobile = etMobile.getText().toString();
        // An invalid number only shows a toast: no timer starts and no request is sent.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("手机号格式不正确");
        } else {
            // The countdown starts before the request, so the button locks at once whatever the
            // request's outcome.
            mTimer.start();
            mCodePresenter.sendCode(mobile);
        }
    }

    @Override
    protected void onDestroy() {
        mTimer.cancel();
        super.onDestroy();
    }
}
