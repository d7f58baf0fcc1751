/*
 * Collects a person's real name and ID photos and sends them for real-name verification. initData
 * reads the optional UserInfo extra, builds the screen with an IdPhotoFragment that holds the ID
 * type and photo urls, and creates an AuthPresenter. doSubmit checks login, the name and the
 * photos for the chosen ID type, then calls personalRealNameAuth. doJump, a callback of
 * AuthContract.View, either closes the page or opens MainActivity.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.AuthContract;
import com.galdarix.ipauthorization.model.AuthModel;
import com.galdarix.ipauthorization.presenter.AuthPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.fragment.IdPhotoFragment;

/**
 * 个人实名认证：真实姓名加证件照（IdPhotoFragment），与企业实名认证（CompanyAuthActivity）同一流程。
 */
public class PersonalAuthActivity extends BaseActivity<AuthContract.Presenter> implements AuthContract.View,
        View.OnClickListener {

    private EditText etName;

    /**
     * 从个人信息或系统消息进入时带 UserInfo，决定证件照回填和 doJump 的去向
     */
    private UserInfoBean.DataBean mUserInfo;
    /**
     * Created once in initView; doSubmit reads the ID type and uploaded photo urls from it.
     */
    private IdPhotoFragment mFragment;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mUserInfo = getIntent().getParcelableExtra("UserInfo");
        initView();
        mPresenter = new AuthPresenter(new AuthModel(), this);
    }

    private void initView() {
        mFragment = IdPhotoFragment.newInstance(mUserInfo);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mFragment)
                .commit();
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        etName = findViewById(R.id.et_name);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    public void doJump() {
        // 带 UserInfo 进来的只返回，否则进入首页
        if (mUserInfo != null) {
            finish();
        } else {
            // finish is not called here, so this page stays under MainActivity.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "实名认证协议");
                intent.putExtra("url", UrlConstant.REAL_NAME_AUTH_PROTOCOL);
                startActivity(intent);
                break;
        }
    }

    /**
     * 提交信息
     */
    private void doSubmit() {
        // Login is checked first because the request uses the stored user's id from
        // CommonUtils.getUserInfo.
        if (!CommonUtils.hasLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String name = etName.getText().toString();
        // Only emptiness is checked; a name made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        // 身份证要正反两面；其他证件只要正面，反面可空
        switch (mFragment.getIdType()) {
            // For example, with only the front uploaded, the user sees the back-photo toast and
            // nothing is sent.
            case 1:
                if (TextUtils.isEmpty(mFragment.getIdFrontUrl())) {
                    showToast("请上传身份证正面照");
                } else if (TextUtils.isEmpty(mFragment.getIdBackUrl())) {
                    showToast("请上传身份证背面照");
                } else {
                    mPresenter.personalRealNameAuth(CommonUtils.getUserInfo().getId(), name, mFragment.getIdType(),
                            mFragment.getIdFrontUrl(), mFragment.getIdBackUrl());
                }
                break;
            case 2:
                if (TextUtils.isEmpty(mFragment.getOtherFrontUrl())) {
                    showToast("请上传其他有效证件照");
                } else {
                    // Uses the other-document urls rather than the ID card ones, so photos picked
                    // under type 1 are not sent for type 2.
                    mPresenter.personalRealNameAuth(CommonUtils.getUserInfo().getId(), name, mFragment.getIdType(),
                            mFragment.getOtherFrontUrl(), mFragment.getOtherBackUrl());
                }
                break;
            // Any other type sends nothing and shows no message.
            default:
                break;
        }
    }
}
