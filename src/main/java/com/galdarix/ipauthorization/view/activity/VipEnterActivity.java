/*
 * Collects and submits a member's onboarding profile: avatar, subject type (personal or company),
 * name, mobile, email, address and intro. When the activity is started with a "UserInfo" extra the
 * form is prefilled for editing, and otherwise it starts blank. An avatar is picked with the
 * picture selector, comes back in onActivityResult, is uploaded by the upload presenter, and
 * returns through singleUploadSuccess. Submitting validates the fields in order and hands them to
 * the VipEnter presenter, whose doJump callback either refreshes the chat user cache and closes,
 * or moves on to VipEnter2Activity. mType and mHeadUrl carry the chosen subject and avatar between
 * these steps.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.contract.VipEnterContract;
import com.galdarix.ipauthorization.model.UploadModel;
import com.galdarix.ipauthorization.model.VipEnterModel;
import com.galdarix.ipauthorization.presenter.UploadPresenter;
import com.galdarix.ipauthorization.presenter.VipEnterPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;

public class VipEnterActivity extends BaseActivity<VipEnterContract.Presenter>
        implements VipEnterContract.View, UploadContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_func)
    TextView tvFunc;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;

    /**
     * Dialog choices. A choice's index plus one is the value stored in mType, so "个人" maps to 1
     * and "企业" to 2.
     */
    private String[] mSubjects = {"个人", "企业"};
    /**
     * Subject type sent on submit and passed to VipEnter2Activity. It stays 1 until it is
     * prefilled or chosen.
     */
    private int mType = 1;
    private UploadContract.Presenter mUploadPresenter;
    /**
     * Avatar URL with its prefix stripped, set by fillData or singleUploadSuccess. Submit is
     * refused while it is empty.
     */
    private String mHeadUrl;
    /**
     * Profile passed in by the caller. Null means a new entry, which changes what initView,
     * selectSubject and doJump do.
     */
    private UserInfoBean.DataBean mUserInfo;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_enter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before initView, which uses it to prefill the form.
        mUserInfo = getIntent().getParcelableExtra("UserInfo");
        initView();
        mPresenter = new VipEnterPresenter(new VipEnterModel(), this);
        mUploadPresenter = new UploadPresenter(new UploadModel(), this);
    }

    private void initView() {
        tvTitle.setText("会员入驻");
        tvFunc.setText("提交");
        if (mUserInfo != null) {
            // Type 1 reads the person bean and type 2 the company bean. Any other type, or a
            // missing bean, leaves the form blank.
            switch (mUserInfo.getType()) {
                case 1:
                    UserInfoBean.DataBean.IpAuthorPersonBean ipAuthorPerson = mUserInfo.getIpAuthorPerson();
                    if (ipAuthorPerson != null) {
                        fillData(ipAuthorPerson.getHeadImg(), 1, ipAuthorPerson.getMemberName(),
                                ipAuthorPerson.getTel(), ipAuthorPerson.getEmail(), ipAuthorPerson.getAddress(),
                                ipAuthorPerson.getTerm(), ipAuthorPerson.getIntro());
                    }
                    break;
                case 2:
                    UserInfoBean.DataBean.IpAuthorCompanyBean ipAuthorCompany = mUserInfo.getIpAuthorCompany();
                    if (ipAuthorCompany != null) {
                        fillData(ipAuthorCompany.getHeadImg(), 2, ipAuthorCompany.getMemberName(),
                                ipAuthorCompany.getTel(), ipAuthorCompany.getEmail(), ipAuthorCompany.getAddress(),
                                ipAuthorCompany.getTerm(), ipAuthorCompany.getIntro());
                    }
                    break;
            }
        }
    }

    private void fillData(String headImg, int type, String memberName, String tel, String email, String address,
                          int term, String intro) {
        // keep only the part of the image URL after its fixed 38-character prefix
        mHeadUrl = headImg.substring(38);
        Glide.with(this).load(headImg).into(civHead);
        mType = type;
        // Shows the label that matches the numeric type, so the dialog in selectSubject later
        // preselects the same entry.
        tvSubject.setText(mType == 1 ? "个人" : "企业");
        etName.setText(memberName);
        etMobile.setText(tel);
        etEmail.setText(email);
        etAddress.setText(address);
        etIntro.setText(intro);
    }

    @OnClick({R.id.iv_back, R.id.tv_func,
            R.id.ll_head, R.id.ll_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                // 188 is the request code that onActivityResult matches before uploading the
                // picked image.
                CommonUtils.selectPicture(this, 1, 188, 1, 1);
                break;
            case R.id.ll_subject:
                selectSubject();
                break;
            case R.id.tv_func:
                doSubmit();
                break;
        }

    }

    private void doSubmit() {
        // Without a login the user is sent to LoginActivity, and nothing is validated or sent.
        if (!CommonUtils.hasLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String subject = tvSubject.getText().toString();
        String name = etName.getText().toString();
        String mobile = etMobile.getText().toString();
        String email = etEmail.getText().toString();
        String address = etAddress.getText().toString();
        String intro = etIntro.getText().toString();
        // Checks run in this order and only the first failure is shown. For example, with an
        // avatar and subject set but an empty name, only the name prompt appears, even if the
        // mobile is also invalid.
        if (TextUtils.isEmpty(mHeadUrl)) {
            showToast("请上传用户头像");
        } else if (TextUtils.isEmpty(subject)) {
            showToast("请选择用户主体");
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入会员名称");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("手机号格式不正确");
        } else if (!RegexUtils.isEmail(email)) {
            showToast("邮箱格式不正确");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入联系地址");
        } else if (TextUtils.isEmpty(intro)) {
            showToast("请输入个人简介");
        } else {
            // The id comes from the stored logged-in user, not from mUserInfo, and the type is
            // taken from mType rather than the subject text.
            mPresenter.updateUserInfo(CommonUtils.getUserInfo().getId(), mHeadUrl, mType, name, mobile, email, address, intro);
        }
    }

    private void selectSubject() {
        // Once basic info is verified (flag 1) the subject is locked. A new entry with null
        // mUserInfo is never blocked.
        if (mUserInfo != null && mUserInfo.getIsBaseinfoVerify() == 1) {
            showToast("您已完善基本信息，不允许修改用户主体");
            return;
        }
        String subjectStr = tvSubject.getText().toString();
        // Only the exact text "个人" preselects index 0. Anything else, including the empty label of
        // a new entry, preselects index 1.
        int subject = mSubjects[0].equals(subjectStr) ? 0 : 1;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mSubjects, subject, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSubject.setText(mSubjects[which]);
                        // Index 0 gives type 1 and index 1 gives type 2, the same values initView
                        // reads.
                        mType = which + 1;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    uploadImage(data, requestCode);
                    break;
            }
        }
    }

    private void uploadImage(Intent data, int requestCode) {
        // Only the first selected item is used.
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        if (localMedias != null && localMedias.size() > 0) {
            LocalMedia localMedia = localMedias.get(0);
            // The item is used only when it was both cropped and compressed, because the
            // compressed path is what gets uploaded. Otherwise the pick is dropped without a
            // message.
            if (localMedia.isCut() && localMedia.isCompressed()) {
                File image = new File(localMedia.getCompressPath());
                // The size limit is checked on the compressed file. Over the limit the user is
                // told and no upload starts.
                if (image.length() > CommonConstant.FILE_LENGTH_2M) {
                    showToast("图片大小不能超过2M");
                    return;
                }
                // The request code travels with the upload and is handed back in the presenter
                // callbacks.
                mUploadPresenter.singleUpload(image, requestCode);
            }
        }
    }

    /**
     * Called by the presenter through VipEnterContract.View. When editing an existing profile it
     * refreshes the chat cache and closes; for a new entry it continues to VipEnter2Activity with
     * the chosen type.
     */
    @Override
    public void doJump() {
        if (mUserInfo != null) {
            updateRongUserInfo();
            finish();
        } else {
            Intent intent = new Intent(this, VipEnter2Activity.class);
            intent.putExtra("type", mType);
            startActivity(intent);
        }
    }

    private void updateRongUserInfo() {
        // Builds the chat-library user entry from the stored logged-in user rather than from the
        // form. It takes the id, member name and avatar from the person or company bean according
        // to the stored type.
        UserInfoBean.DataBean userInfo = CommonUtils.getUserInfo();
        UserInfo rongUserInfo = null;
        if (userInfo.getType() == 1) {
            UserInfoBean.DataBean.IpAuthorPersonBean ipAuthorPerson = userInfo.getIpAuthorPerson();
            String name = ipAuthorPerson.getMemberName();
            String id = ipAuthorPerson.getUserId();
            String head = ipAuthorPerson.getHeadImg();
            rongUserInfo = new UserInfo(id, name, Uri.parse(head));
        } else if (userInfo.getType() == 2) {
            UserInfoBean.DataBean.IpAuthorCompanyBean ipAuthorCompany = userInfo.getIpAuthorCompany();
            String name = ipAuthorCompany.getMemberName();
            String id = ipAuthorCompany.getUserId();
            String head = ipAuthorCompany.getHeadImg();
            rongUserInfo = new UserInfo(id, name, Uri.parse(head));
        }
        RongIM.getInstance().refreshUserInfoCache(rongUserInfo);
    }

    /**
     * Displays the full uploaded URL but keeps the trimmed form in mHeadUrl, the same form
     * fillData stores. Submit therefore sends a consistent value whether the avatar is new or
     * prefilled.
     */
    @Override
    public void singleUploadSuccess(String url, int requestCode) {
        Glide.with(this).load(url).into(civHead);
        mHeadUrl = url.substring(38);
    }

    @Override
    public void multiUploadSuccess(List<String> urlList, int requestCode) {

    }

    @Override
    public void uploadFailure(String msg, int requestCode) {

    }
}
