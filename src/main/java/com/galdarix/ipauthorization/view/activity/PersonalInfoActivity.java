/*
 * Shows the member's profile (avatar, name, subject type, invite code, phone and verification
 * state) and links to the pages that change it. initData shows the UserInfo extra at once if there
 * is one and creates a UserInfoPresenter. onResume asks for fresh data, and updateUserInfo
 * replaces mUserInfo and redraws through setupData. The jump methods read mUserInfo to pick the
 * target page and what to pass along.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.UserInfoContract;
import com.galdarix.ipauthorization.model.UserInfoModel;
import com.galdarix.ipauthorization.presenter.UserInfoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息：先显示“我的”页传来的 UserInfo，每次回到本页都从服务器刷新。
 * 由此进入基本信息（会员入驻的编辑模式）、实名认证、修改密码和更换手机号。
 */
public class PersonalInfoActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View,
        View.OnClickListener {

    private CircleImageView ivHead;
    private TextView tvName;
    private TextView tvType;
    private TextView tvId;
    private TextView tvMobile;
    private TextView tvAuthState;

    /**
     * Latest known profile; null until the intent extra or a server reply provides it, and both
     * jump methods do nothing while it is null.
     */
    private UserInfoBean.DataBean mUserInfo;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mUserInfo = getIntent().getParcelableExtra("UserInfo");
        initView();
        if (mUserInfo != null) {
            setupData();
        }
        // onResume calls getUserInfo on this presenter.
        mPresenter = new UserInfoPresenter(new UserInfoModel(), this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvType = findViewById(R.id.tv_type);
        tvId = findViewById(R.id.tv_id);
        tvMobile = findViewById(R.id.tv_mobile);
        tvAuthState = findViewById(R.id.tv_auth_state);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_base_info).setOnClickListener(this);
        findViewById(R.id.ll_real_name).setOnClickListener(this);
        findViewById(R.id.ll_modify_pwd).setOnClickListener(this);
        findViewById(R.id.ll_modify_mobile).setOnClickListener(this);
    }

    /**
     * 打开时和从编辑页返回时都刷新一次
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    @Override
    public void updateUserInfo(UserInfoBean.DataBean userInfo) {
        mUserInfo = userInfo;
        setupData();
    }

    private void setupData() {
        String headUrl = null;
        // Type 1 reads name and avatar from the person bean, type 2 from the company bean; any
        // other value shows the phone number as the name and leaves headUrl null.
        switch (mUserInfo.getType()) {
            case 1:
                UserInfoBean.DataBean.IpAuthorPersonBean person = mUserInfo.getIpAuthorPerson();
                headUrl = person.getHeadImg();
                tvName.setText(person.getMemberName());
                tvType.setText("个人");
                break;
            case 2:
                UserInfoBean.DataBean.IpAuthorCompanyBean company = mUserInfo.getIpAuthorCompany();
                headUrl = company.getHeadImg();
                tvName.setText(company.getMemberName());
                tvType.setText("企业");
                break;
            default:
                tvName.setText(mUserInfo.getTel());
                tvType.setText("未认证");
                break;
        }
        // A null or empty url, including every default-branch case, loads the bundled default head
        // image instead.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).into(ivHead);
        } else {
            Glide.with(this).load(R.drawable.ic_head_default).into(ivHead);
        }
        tvId.setText(mUserInfo.getInviteCode());
        tvMobile.setText(mUserInfo.getTel());
        tvAuthState.setText(getAuthState());
    }

    /**
     * isRealVerify 为 0 表示未提交实名认证，提交后看 isRealPass
     */
    private String getAuthState() {
        // For example, isRealVerify 1 with isRealPass 2 gives 已认证, while an unknown isRealPass
        // value gives an empty label.
        if (mUserInfo.getIsRealVerify() == 0) {
            return "未认证";
        }
        switch (mUserInfo.getIsRealPass()) {
            case 1:
                return "审核中";
            case 2:
                return "已认证";
            case 3:
                return "未通过";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_base_info:
                jump2VipEnter();
                break;
            case R.id.ll_real_name:
                jump2RealNameAuth();
                break;
            case R.id.ll_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_modify_mobile:
                startActivity(new Intent(this, ModifyMobileActivity.class));
                break;
        }
    }

    /**
     * 已完善基本信息时以编辑模式打开（带 UserInfo），否则走首次入驻
     */
    private void jump2VipEnter() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, VipEnterActivity.class);
        // For example, isBaseinfoVerify 0 sends a plain intent, and any other value adds the
        // UserInfo extra.
        if (mUserInfo.getIsBaseinfoVerify() != 0) {
            intent.putExtra("UserInfo", mUserInfo);
        }
        startActivity(intent);
    }

    /**
     * 按用户主体打开个人或企业实名认证，带上 UserInfo 以便回填并在提交后返回本页
     */
    private void jump2RealNameAuth() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent();
        switch (mUserInfo.getType()) {
            case 1:
                intent.setClass(this, PersonalAuthActivity.class);
                intent.putExtra("UserInfo", mUserInfo);
                break;
            case 2:
                intent.setClass(this, CompanyAuthActivity.class);
                intent.putExtra("UserInfo", mUserInfo);
                break;
            // Without a person or company type, the user is sent to VipEnterActivity with no
            // UserInfo extra.
            default:
                showToast("请先完善基本信息再操作");
                intent.setClass(this, VipEnterActivity.class);
                break;
        }
        startActivity(intent);
    }
}
