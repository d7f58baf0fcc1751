/*
 * Collects a company's real-name authentication details: name, address, legal person, contact
 * name, a business-licence photo, and ID photos held by IdPhotoFragment. When launched with a
 * "UserInfo" parcel it prefills the form from it. The licence photo goes from the picker through
 * onActivityResult and singleUploadImage to the upload presenter. The upload presenter answers in
 * singleUploadSuccess, which stores the URL in mLicenseUrl. doSubmit validates all fields and
 * calls companyRealNameAuth on the auth presenter. The doJump callback then either closes the
 * screen or opens MainActivity, depending on whether user info was supplied.
 */
package com.galdarix.ipauthorization.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.AuthContract;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.model.AuthModel;
import com.galdarix.ipauthorization.model.UploadModel;
import com.galdarix.ipauthorization.presenter.AuthPresenter;
import com.galdarix.ipauthorization.presenter.UploadPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.fragment.IdPhotoFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CompanyAuthActivity extends BaseActivity<AuthContract.Presenter> implements AuthContract.View, UploadContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_license_add)
    ImageView ivLicenseAdd;
    @BindView(R.id.rl_license)
    RelativeLayout rlLicense;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * Non-null when the screen was opened with an existing "UserInfo" parcel. It drives the
     * prefill and decides whether doJump finishes or opens MainActivity.
     */
    private UserInfoBean.DataBean mUserInfo;

    /**
     * Handles image uploads and reports back through singleUploadSuccess; mPresenter handles only
     * the authentication submit.
     */
    private UploadContract.Presenter mUploadPresenter;
    /**
     * Holds the ID-type choice and the ID photo URLs that doSubmit reads.
     */
    private IdPhotoFragment mFragment;

    /**
     * Request code for the licence picker. It is also passed as the upload code so
     * singleUploadSuccess can recognise the licence result.
     */
    private static final int CODE_LICENSE = 200;

    /**
     * Licence URL sent on submit; it stays empty until a licence is prefilled or uploaded, and
     * while empty it blocks submission.
     */
    private String mLicenseUrl;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_company_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mUserInfo = getIntent().getParcelableExtra("UserInfo");
        initView();
        mUploadPresenter = new UploadPresenter(new UploadModel(), this);
        mPresenter = new AuthPresenter(new AuthModel(), this);
    }

    private void initView() {
        // The fragment receives the same user info, possibly null, and is added into fl_container.
        mFragment = IdPhotoFragment.newInstance(mUserInfo);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mFragment)
                .commit();
        tvTitle.setText("实名认证");

        if (mUserInfo != null) {
            UserInfoBean.DataBean.IpAuthorCompanyBean company = mUserInfo.getIpAuthorCompany();
            etName.setText(company.getCompanyName());
            etAddr.setText(company.getCompanyAddress());
            etLegalPerson.setText(company.getLegalPerson());
            etAgentName.setText(company.getPersonName());

            if (!TextUtils.isEmpty(company.getBusinessLicence())) {
                Glide.with(this)
                        .load(company.getBusinessLicence())
                        .into(ivLicense);
                // This is the same cut as in singleUploadSuccess: Glide loads the full URL, but
                // the stored value is the text from index 38 on. The URL must have at least 38
                // characters, or substring throws.
                mLicenseUrl = company.getBusinessLicence().substring(38);
                ivLicenseAdd.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void doJump() {
        // With existing user info the screen returns to its caller; otherwise MainActivity is
        // started without finishing this activity.
        if (mUserInfo != null) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void multiUploadSuccess(List<String> data, int requestCode) {

    }

    @OnClick({R.id.iv_back, R.id.rl_license, R.id.tv_submit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_license:
                // Asks for one picture with request code CODE_LICENSE; the result arrives in
                // onActivityResult.
                CommonUtils.selectPicture(this, 1, CODE_LICENSE, 0, 0);
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.tv_agreement:
                jump2WebView();
                break;
        }
    }

    private void jump2WebView() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "实名认证协议");
        intent.putExtra("url", UrlConstant.REAL_NAME_AUTH_PROTOCOL);
        startActivity(intent);
    }

    /**
     * Overload of the interface doJump, used here only to open LoginActivity.
     */
    private void doJump(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 提交信息
     */
    private void doSubmit() {
        // Login is checked before any field, so a logged-out user goes to login without seeing
        // field messages.
        if (!CommonUtils.hasLogin()) {
            doJump(LoginActivity.class);
            return;
        }
        String name = etName.getText().toString();
        String addr = etAddr.getText().toString();
        String person = etLegalPerson.getText().toString();
        String agentName = etAgentName.getText().toString();
        // Fields are checked in screen order and only the first empty one is reported; nothing is
        // sent until all pass. Text is not trimmed, so a field holding only spaces counts as
        // filled.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入名称");
        } else if (TextUtils.isEmpty(addr)) {
            showToast("请输入地址");
        } else if (TextUtils.isEmpty(person)) {
            showToast("请输入法人姓名");
        } else if (TextUtils.isEmpty(agentName)) {
            showToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(mLicenseUrl)) {
            showToast("请上传营业执照");
        } else {
            // ID type 1 needs both sides of the ID card. Type 2 needs only the front of the other
            // document, and its back URL is sent as it is, possibly empty. Any other type does
            // nothing and shows no message.
            switch (mFragment.getIdType()) {
                case 1:
                    if (TextUtils.isEmpty(mFragment.getIdFrontUrl())) {
                        showToast("请上传身份证正面照");
                    } else if (TextUtils.isEmpty(mFragment.getIdBackUrl())) {
                        showToast("请上传身份证背面照");
                    } else {
                        // The user id is read from CommonUtils.getUserInfo rather than from
                        // mUserInfo, which may be null here.
                        mPresenter.companyRealNameAuth(CommonUtils.getUserInfo().getId(), name, addr, person, mLicenseUrl, agentName, mFragment.getIdType(),
                                mFragment.getIdFrontUrl(), mFragment.getIdBackUrl());
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(mFragment.getOtherFrontUrl())) {
                        showToast("请上传其他有效证件照");
                    } else {
                        mPresenter.companyRealNameAuth(CommonUtils.getUserInfo().getId(), name, addr, person, mLicenseUrl, agentName, mFragment.getIdType(),
                                mFragment.getOtherFrontUrl(), mFragment.getOtherBackUrl());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so any earlier licence is kept.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_LICENSE) {
                singleUploadImage(data, requestCode);
            }
        }
    }

    private void singleUploadImage(Intent data, int code) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // Only the first picked item is used.
        if (list != null && list.size() > 0) {
            LocalMedia localMedia = list.get(0);
            // Only cropped and compressed picks are uploaded, and the compressed file is the one
            // that is measured and sent; other picks are dropped without a message.
            if (localMedia.isCut() && localMedia.isCompressed()) {
                File file = new File(localMedia.getCompressPath());
                // 10 MB upload limit
                if (file.length() > CommonConstant.FILE_LENGTH_10M) {
                    showToast("文件大小不能超过10M");
                } else {
                    mUploadPresenter.singleUpload(file, code);
                }
            }
        }
    }

    @Override
    public void singleUploadSuccess(String data, int requestCode) {
        // Other request codes are ignored. On success the licence view shows the remote image and
        // the add icon is hidden, as in the prefill.
        if (requestCode == CODE_LICENSE) {
            Glide.with(this)
                    .load(data)
                    .into(ivLicense);
            mLicenseUrl = data.substring(38);
            ivLicenseAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadFailure(String message, int requestCode) {

    }
}
