/*
 * Screen where the user picks a certificate type and uploads front and back photos for it,
 * prefilled from a UserInfoBean.DataBean passed in the arguments. Type 1 shows the ID photo pair
 * and type 2 the other-certificate pair. mIdType is state shared by every method here: it decides
 * both which pair is visible and which ImageView and URL field an incoming photo lands in. A tap
 * on a photo opens the picker with a request code, and onActivityResult uploads the chosen file
 * through the presenter. singleUploadSuccess then shows the photo and records its path, which
 * callers read back through the getters along with the chosen type.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.model.UploadModel;
import com.galdarix.ipauthorization.presenter.UploadPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 上传证件照
 */
public class IdPhotoFragment extends BaseFragment implements UploadContract.View {

    /**
     * Bundle key under which newInstance stores the user info that initData reads back.
     */
    private static final String USER_INFO_KEY = "USER_INFO_KEY";

    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    @BindView(R.id.iv_id_front)
    ImageView ivIdFront;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.ll_id_photo)
    LinearLayout llIdPhoto;
    @BindView(R.id.iv_other_front)
    ImageView ivOtherFront;
    @BindView(R.id.iv_other_back)
    ImageView ivOtherBack;
    @BindView(R.id.ll_other_photo)
    LinearLayout llOtherPhoto;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Paths returned by the getters: each holds the uploaded or prefilled URL with its first 38
     * characters removed, or null while no photo is set.
     */
    private String mIdFrontUrl;
    private String mIdBackUrl;
    private String mOtherFrontUrl;
    private String mOtherBackUrl;

    /**
     * Selected certificate type, 1-based: 1 shows the ID photo pair and any other value shows the
     * other-certificate pair. It stays 1 when the user info carries type 0.
     */
    private int mIdType = 1;

    private UserInfoBean.DataBean mUserInfo;
    /**
     * Certificate names from R.array.certificate_type; index i names type i + 1.
     */
    private String[] mIdNames;

    /**
     * Request codes passed to the picker, carried through the presenter upload and back into
     * singleUploadSuccess to tell which slot the photo was picked for.
     */
    private static final int REQUEST_CODE_ID_FRONT = 100;
    private static final int REQUEST_CODE_ID_BACK = 101;
    private static final int REQUEST_CODE_OTHER_FRONT = 102;
    private static final int REQUEST_CODE_OTHER_BACK = 103;
    private UploadContract.Presenter mUploadPresenter;

    public static IdPhotoFragment newInstance(UserInfoBean.DataBean userInfo) {
        final Bundle args = new Bundle();
        args.putParcelable(USER_INFO_KEY, userInfo);
        IdPhotoFragment fragment = new IdPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_photo, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Names and presenter are set up before setupView, which indexes mIdNames.
        mIdNames = getResources().getStringArray(R.array.certificate_type);
        mUploadPresenter = new UploadPresenter(new UploadModel(), this);

        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable(USER_INFO_KEY);
            if (mUserInfo != null) {
                setupView();
            }
        }
    }

    private void setupView() {
        // Type 1 fills from the person record and 2 from the company record; any other type leaves
        // the defaults untouched.
        switch (mUserInfo.getType()) {
            case 1:
                setPersonalData();
                break;
            case 2:
                setCompanyData();
                break;
        }
    }

    private void setCompanyData() {
        UserInfoBean.DataBean.IpAuthorCompanyBean ipAuthorCompany = mUserInfo.getIpAuthorCompany();
        // Type 0 keeps the default mIdType of 1 and skips switchPhoto. Otherwise switchPhoto runs
        // before the photos load, so that showFrontPhoto and showBackPhoto pick the ImageViews of
        // the stored type.
        if (ipAuthorCompany.getIdType() != 0) {
            mIdType = ipAuthorCompany.getIdType();
            switchPhoto();
        }

        // Maps the 1-based type to an array index and clamps type 0 to the first name: type 2
        // gives mIdNames[1], and type 0 gives mIdNames[0].
        int idx = ipAuthorCompany.getIdType() - 1;
        if (idx < 0) idx = 0;
        tvCertificate.setText(mIdNames[idx]);

        if (!TextUtils.isEmpty(ipAuthorCompany.getIdFile())) {
            showFrontPhoto(ipAuthorCompany.getIdFile());
        }

        if (!TextUtils.isEmpty(ipAuthorCompany.getIdFile2())) {
            showBackPhoto(ipAuthorCompany.getIdFile2());
            // The delete icon is shown whenever a back photo is prefilled, whatever the type.
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    private void setPersonalData() {
        UserInfoBean.DataBean.IpAuthorPersonBean ipAuthorPerson = mUserInfo.getIpAuthorPerson();
        // Same steps as setCompanyData, reading the person record instead.
        if (ipAuthorPerson.getIdType() != 0) {
            mIdType = ipAuthorPerson.getIdType();
            switchPhoto();
        }

        int idx = ipAuthorPerson.getIdType() - 1;
        if (idx < 0) idx = 0;
        tvCertificate.setText(mIdNames[idx]);
        if (!TextUtils.isEmpty(ipAuthorPerson.getIdFile())) {
            showFrontPhoto(ipAuthorPerson.getIdFile());
        }

        if (!TextUtils.isEmpty(ipAuthorPerson.getIdFile2())) {
            showBackPhoto(ipAuthorPerson.getIdFile2());
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示正面照片
     */
    private void showFrontPhoto(String url) {
        // Glide loads the full URL, while the stored field keeps only the text from index 38 on. A
        // URL shorter than 38 characters makes substring throw StringIndexOutOfBoundsException.
        String srcUrl = url.substring(38);
        // The slot follows the current mIdType rather than the request code, so a photo lands in
        // whichever pair is selected now. Types other than 1 and 2 store nothing.
        switch (mIdType) {
            case 1:
                Glide.with(this).load(url).into(ivIdFront);
                mIdFrontUrl = srcUrl;
                break;
            case 2:
                Glide.with(this).load(url).into(ivOtherFront);
                mOtherFrontUrl = srcUrl;
                break;
        }
    }

    /**
     * 展示反面照片
     */
    private void showBackPhoto(String url) {
        // Same split as showFrontPhoto, applied to the back slot of the current type.
        String srcUrl = url.substring(38);
        switch (mIdType) {
            case 1:
                Glide.with(this).load(url).into(ivIdBack);
                mIdBackUrl = srcUrl;
                break;
            case 2:
                Glide.with(this).load(url).into(ivOtherBack);
                mOtherBackUrl = srcUrl;
                break;
        }
    }

    @OnClick({R.id.ll_mode, R.id.iv_id_front, R.id.iv_id_back, R.id.iv_other_front, R.id.iv_other_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mode:
                showMode();
                break;
            case R.id.iv_id_front:
                // Opens the picker for this slot's request code; its result comes back through
                // onActivityResult.
                CommonUtils.selectPicture(this, 1, REQUEST_CODE_ID_FRONT, 0, 0);
                break;
            case R.id.iv_id_back:
                CommonUtils.selectPicture(this, 1, REQUEST_CODE_ID_BACK, 0, 0);
                break;
            case R.id.iv_other_front:
                CommonUtils.selectPicture(this, 1, REQUEST_CODE_OTHER_FRONT, 0, 0);
                break;
            case R.id.iv_other_back:
                CommonUtils.selectPicture(this, 1, REQUEST_CODE_OTHER_BACK, 0, 0);
                break;
            case R.id.iv_delete:
                deletePhoto();
                break;
        }
    }

    /**
     * 删除其他证件反面照片
     */
    private void deletePhoto() {
        // Restores the placeholder drawable, hides the delete icon and clears the stored path, so
        // getOtherBackUrl returns null afterwards.
        Glide.with(this).load(R.drawable.iv_other_photo).into(ivOtherBack);
        ivDelete.setVisibility(View.GONE);
        mOtherBackUrl = null;
    }

    /**
     * 选择证件类型
     */
    private void showMode() {
        final String certificate = tvCertificate.getText().toString();
        // Preselects the current name. If the text matches no name, indexOf gives -1 and the
        // dialog opens with nothing checked.
        int idx = Arrays.asList(mIdNames).indexOf(certificate);
        new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(mIdNames, idx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Converts the 0-based list position back to the 1-based type, so the
                        // second item sets mIdType to 2.
                        mIdType = which + 1;
                        tvCertificate.setText(mIdNames[which]);
                        switchPhoto();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 切换身份证/其他证件照片
     */
    private void switchPhoto() {
        // Exactly one pair is visible: the ID photos for type 1, and the other photos for every
        // other type.
        llIdPhoto.setVisibility(mIdType == 1 ? View.VISIBLE : View.GONE);
        llOtherPhoto.setVisibility(mIdType == 1 ? View.GONE : View.VISIBLE);
        // The delete icon appears only for type 2 with an other-certificate back photo stored.
        // Switching to type 1 hides it, and switching back shows it again because mOtherBackUrl is
        // kept.
        if (mIdType == 2 && !TextUtils.isEmpty(mOtherBackUrl)) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and all four photo codes share one upload path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ID_FRONT:
                case REQUEST_CODE_ID_BACK:
                case REQUEST_CODE_OTHER_FRONT:
                case REQUEST_CODE_OTHER_BACK:
                    singleUploadImage(data, requestCode);
                    break;
            }
        }
    }

    private void singleUploadImage(Intent data, int requestCode) {
        // Only the first selected item is used; a null or empty result does nothing.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list != null && list.size() > 0) {
            LocalMedia localMedia = list.get(0);
            // Only items that are both cropped and compressed are uploaded, using the compressed
            // file; other items are skipped without a message.
            if (localMedia.isCut() && localMedia.isCompressed()) {
                File file = new File(localMedia.getCompressPath());
                // Files larger than CommonConstant.FILE_LENGTH_10M stop here with a toast and are
                // not uploaded.
                if (file.length() > CommonConstant.FILE_LENGTH_10M) {
                    showToast("图片大小不能超过10M");
                    return;
                }

                mUploadPresenter.singleUpload(file, requestCode);
            }
        }
    }

    @Override
    public void singleUploadSuccess(String url, int requestCode) {
        // The request code decides only front or back. Which pair receives the photo is decided by
        // mIdType inside showFrontPhoto and showBackPhoto.
        switch (requestCode) {
            case REQUEST_CODE_ID_FRONT:
                showFrontPhoto(url);
                break;
            case REQUEST_CODE_ID_BACK:
                showBackPhoto(url);
                break;
            case REQUEST_CODE_OTHER_FRONT:
                showFrontPhoto(url);
                break;
            case REQUEST_CODE_OTHER_BACK:
                showBackPhoto(url);
                // Only an other-certificate back upload shows the delete icon again.
                ivDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void multiUploadSuccess(List<String> resultUrl, int requestCode) {

    }

    @Override
    public void uploadFailure(String errorMsg, int errorCode) {
        // Shows the error message and code for a failed upload. This method leaves the slot's
        // photo and stored path unchanged.
        ToastUtils.showLong("上传图片失败，错误原因：" + errorMsg + "，错误码：" + errorCode);
    }

    /**
     * Selected type, 1-based to match mIdNames.
     */
    public int getIdType() {
        return mIdType;
    }

    public String getIdFrontUrl() {
        return mIdFrontUrl;
    }

    public String getIdBackUrl() {
        return mIdBackUrl;
    }

    public String getOtherFrontUrl() {
        return mOtherFrontUrl;
    }

    public String getOtherBackUrl() {
        return mOtherBackUrl;
    }
}
