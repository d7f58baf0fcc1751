/*
 * Screen for changing the account password. It reads the old password plus a new one typed twice,
 * validates them locally, and passes only the old and new values to ModifyPwdPresenter. The
 * presenter signals back through doJump, which closes the screen. The edit texts come from custom
 * password rows, so initView must run before any submit.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.contract.ModifyPwdContract;
import com.galdarix.ipauthorization.model.ModifyPwdModel;
import com.galdarix.ipauthorization.presenter.ModifyPwdPresenter;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdContract.Presenter> implements
        ModifyPwdContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_func)
    TextView tvFunc;
    @BindView(R.id.ll_old_pwd)
    LinearLayoutWithPasswordEditText llOldPwd;
    @BindView(R.id.ll_pwd1)
    LinearLayoutWithPasswordEditText llPwd1;
    @BindView(R.id.ll_pwd2)
    LinearLayoutWithPasswordEditText llPwd2;

    /**
     * Taken from the bound password rows in initView, and read on each submit.
     */
    private EditText etOldPwd;
    private EditText etPwd1;
    private EditText etPwd2;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // The presenter is created after the views, so any early callback finds the fields ready.
        mPresenter = new ModifyPwdPresenter(new ModifyPwdModel(), this);
    }

    private void initView() {
        tvTitle.setText("修改密码");
        tvFunc.setText("提交");

        etOldPwd = llOldPwd.getEditText();
        etPwd1 = llPwd1.getEditText();
        etPwd2 = llPwd2.getEditText();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_pwd;
    }

    @OnClick({R.id.iv_back, R.id.tv_func})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_func:
                doSubmit();
                break;
            default:
                break;
        }
    }

    private void doSubmit() {
        String oldPwd = etOldPwd.getText().toString();
        String pwd1 = etPwd1.getText().toString();
        String pwd2 = etPwd2.getText().toString();

        // Checks run in order and the first failure shows its toast. For example, with the old
        // password set, new "abc" and confirm "abd", only the mismatch toast appears.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(pwd1)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            showToast("请确认新密码");
        } else if (!pwd1.equals(pwd2)) {
            showToast("新密码与确认密码不一致");
        } else {
            // Only the old and new passwords are sent, because the confirmation has already been
            // matched.
            mPresenter.modifyPwd(oldPwd, pwd1);
        }
    }

    @Override
    public void doJump() {
        finish();
    }
}
