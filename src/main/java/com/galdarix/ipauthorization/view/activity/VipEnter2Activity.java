/*
 * Membership entry screen that offers either to continue to identity authentication or to skip to
 * the main screen. initData reads the "type" intent extra, and that value decides which
 * authentication screen Continue opens. All three clickable views share onViewClicked, which
 * switches on the view id.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;

public class VipEnter2Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private int mType;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_enter2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 1, which selects personal authentication.
        mType = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        tvTitle.setText("会员入驻");
    }

    @OnClick({R.id.iv_back, R.id.tv_continue, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_continue:
                // mType 1 opens PersonalAuthActivity; any other value, for example 2, opens
                // CompanyAuthActivity.
                Class c = mType == 1 ? PersonalAuthActivity.class : CompanyAuthActivity.class;
                doJump(c);
                break;
            case R.id.tv_skip:
                doJump(MainActivity.class);
                break;
        }
    }

    private void doJump(Class c) {
        // This screen is not finished, so it stays on the back stack behind the opened activity.
        startActivity(new Intent(this, c));
    }
}
