package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.CopyrightRegisterContract;
import com.galdarix.ipauthorization.contract.RightContract;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.CopyrightRegisterModel;
import com.galdarix.ipauthorization.model.RightModel;
import com.galdarix.ipauthorization.model.UploadModel;
import com.galdarix.ipauthorization.presenter.CopyrightRegisterPresenter;
import com.galdarix.ipauthorization.presenter.RightPresenter;
import com.galdarix.ipauthorization.presenter.UploadPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 版权注册编辑界面
 */
public class EditIpActivity extends BaseActivity<CopyrightRegisterContract.Presenter>
        implements CopyrightRegisterContract.View, RightContract.View, UploadContract.View {
    @BindView(R.id.edit_intro_trip)
    TextView mEditIntroTrip;
    @BindView(R.id.check_all)
    CheckBox mCheckAllBox;
    @BindView(R.id.tv_delete)
    TextView mDeleteBtn;
    @BindView(R.id.ip_summary_et)
    EditText mSummaryEt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.ll_nature)
    LinearLayout llNature;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.et_obligee)
    EditText etObligee;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.ll_scope)
    LinearLayout llScope;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_thumbnail_add)
    ImageView ivThumbnailAdd;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.rl_thumbnail)
    RelativeLayout rlThumbnail;
    @BindView(R.id.iv_sample_add)
    ImageView ivSampleAdd;
    @BindView(R.id.iv_sample)
    ImageView ivSample;
    @BindView(R.id.cl_sample)
    ConstraintLayout clSample;
    @BindView(R.id.iv_aptitude_add)
    ImageView ivAptitudeAdd;
    @BindView(R.id.iv_aptitude)
    ImageView ivAptitude;
    @BindView(R.id.rl_aptitude)
    RelativeLayout rlAptitude;

    @BindView(R.id.fl_sample)
    FlowLayout flSample;
    @BindView(R.id.tv_online)
    TextView tvOnline;

    /**
     * Grey colour for placeholder text; mTvNormalColor below is used once a real value is shown.
     */
    @BindColor(R.color.colorB3)
    int mTvEmptyColor;
    @BindColor(R.color.color33)
    int mTvNormalColor;

    /**
     * doSubmit compares the date texts with these exact strings to decide whether a date was
     * chosen, so they must match what tvStart and tvEnd show when no date is set.
     */
    private static final String STR_START_TIME_EMPTY = "选择开始日期";
    private static final String STR_END_TIME_EMPTY = "选择结束日期";
    /**
     * Request codes go to the picture picker and on to the upload presenter, and come back in the
     * upload callbacks, where they choose which image slot the result fills.
     */
    private static final int CODE_THUMBNAIL = 100;
    private static final int CODE_SAMPLE = 101;
    private static final int CODE_APTITUDE = 102;
    private static final int MAX_SAMPLE_SIZE = 20;

    private LayoutInflater mInflater;
    private RightViewHolder mRightHolder;
    private SampleViewHolder mSampleHolder;
    private RightContract.Presenter mRightPresenter;
    private UploadContract.Presenter mUploadPresenter;
    private ProgressDialog mPd;
    /**
     * mNature holds the 1-based position in this array, or null while unset; for example "代理" is
     * stored as 2.
     */
    private String[] mNatures = {"自创", "代理"};
    private Integer mNature = null;
    /**
     * Filled by right-type request 1; updateData reads entry mCategory - 1, so category keys are
     * expected to run 1..n in list order.
     */
    private List<RightTypeBean.DataBean> mCategoryList = new ArrayList<>();
    private Integer mCategory = null;
    /**
     * mScope is the 1-based position here. The dialog shows the longer labels in
     * SCOPE_TYPE_SHOW_DIALOG, so the two arrays must stay in the same order.
     */
    private String[] mScopes = {"独占许可", "排他许可", "一般许可"};
    private final String[] SCOPE_TYPE_SHOW_DIALOG = {"独占许可(只用于IP购买方)",
            "排他许可(只用于甲乙双方)", "一般许可(可授权给任何人)"};
    private Integer mScope = null;
    /**
     * Both calendars are null until a date is picked in this session, and are set back to null
     * when a pick is rejected.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Empty for a new record, and shows the delete button when present; it is passed unchanged to
     * createOrUpdateIp, getIpDetail and deleteIpById.
     */
    private String mIpId;
    private String mIpName;
    private IpDetailBean.DataBean mDetailBean;
    /**
     * Holds one URL per sample tile in flSample; a tile's delete button removes both the view and
     * its URL.
     */
    private List<String> mSampleUrlList = new ArrayList<>();
    private String mThumbnailUrl;
    private String mAptitudeUrl;

    private int mIsSubmit = 0;      // 是否提交 0-未提交  1-已提交

    /**
     * Number of checked right-type rows, kept by each row's checkbox listener and used to drive
     * the check-all box.
     */
    private int mSelectedCheckNum;
    private List<Map<String, Object>> mTypeList;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_ip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The id and name come from the launching Intent; without an id the screen starts as a new
        // record.
        mIpId = getIntent().getStringExtra("CURRENT_IP_ID");
        mIpName = getIntent().getStringExtra("CURRENT_IP_NAME");
        mInflater = LayoutInflater.from(this);
        mRightPresenter = new RightPresenter(new RightModel(), this);
        // mPresenter is set before the load chain starts, because the chain ends in getIpDetail
        // (updateRightData), which may answer at once.
        mPresenter = new CopyrightRegisterPresenter(new CopyrightRegisterModel(), this);
        mRightPresenter.getRightType(1);

        if (!TextUtils.isEmpty(mIpId)) {
            // null == mIpId 新增状态
            // null != mIpId 编辑状态(即查看)
            mDeleteBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mIpName)) {
                tvTitle.setText(mIpName); // 设置标题
            } else {
                tvTitle.setText("新增版权");
            }
        } else {
            tvTitle.setText("新增版权");
        }
        // Non-cancellable progress dialog, shown only for multi-image uploads and closed by the
        // upload callbacks.
        mPd = new ProgressDialog(this);
        mPd.setMessage("正在上传，请稍后...");
        mPd.setCancelable(false);
        mUploadPresenter = new UploadPresenter(new UploadModel(), this);
    }

    @Override
    public void doJump(int isSubmit) {
        // 改变相关界面状态
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_REFRESH_IP_LIST, null));
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        if (isSubmit == 1) {
            showDialog("您的IP已提交审核", "我们会在5个工作日内回复审核结果，请留意消息提示");
        } else {
            showDialog("暂存成功", "您可以在“我的 - 我的版权”页面找到您暂存的IP");
        }
    }

    private void showDialog(String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateData(IpDetailBean.DataBean dataBean) {
        // Fills the form from the loaded record and adopts its submit flag. Nature, category and
        // scope use 0 for unset and index their arrays at value - 1; for example scope 3 shows
        // "一般许可". Dates use 0 for unset and are otherwise formatted from milliseconds as
        // yyyy-MM-dd.
        mDetailBean = dataBean;
        mIsSubmit = mDetailBean.getIsSubmit();

        etSubject.setText(mDetailBean.getName());    // 主题
        mNature = mDetailBean.getNature();
        if (mNature > 0) {
            tvNature.setTextColor(mTvNormalColor);
            tvNature.setText(mNatures[mNature - 1]); // 性质
        }
        etObligee.setText(mDetailBean.getObligee()); // 权利人
        mCategory = mDetailBean.getClassification();    // 分类
        // Category text is shown only if request 1 already returned a non-empty list.
        if (mCategoryList.size() > 0 && mCategory > 0) {
            tvCategory.setTextColor(mTvNormalColor);
            tvCategory.setText(mCategoryList.get(mCategory - 1).getValue());
        }
        // Only the text views are filled here; mStartCalendar and mEndCalendar stay null, so the
        // cross-check between the two pickers covers only dates picked in this session.
        if (mDetailBean.getTimeUp() != 0) {
            tvStart.setTextColor(mTvNormalColor);
            tvStart.setText(TimeUtils.millis2String(mDetailBean.getTimeUp(), new SimpleDateFormat("yyyy-MM-dd"))); // 开始时间
        }
        if (mDetailBean.getTimeDown() != 0) {
            tvEnd.setTextColor(mTvNormalColor);
            tvEnd.setText(TimeUtils.millis2String(mDetailBean.getTimeDown(), new SimpleDateFormat("yyyy-MM-dd"))); // 结束时间
        }
        mScope = mDetailBean.getAuthorityScope();
        if (mScope > 0) {
            tvScope.setTextColor(mTvNormalColor);
            tvScope.setText(mScopes[mScope - 1]); // 范围
        }
        // Needs the rows built by setRightType, which runs before getIpDetail is requested.
        initRightTypeData(mDetailBean); // 权利类型
        mSummaryEt.setText(mDetailBean.getSummary());// IP简介

        // 缩略图
        if (!TextUtils.isEmpty(mDetailBean.getThumbnail())) {
            Glide.with(this).load(mDetailBean.getThumbnail()).into(ivThumbnail);
            ivThumbnailAdd.setVisibility(View.GONE);
            mThumbnailUrl = mDetailBean.getThumbnail();
        }

        // 样本图
        if (mDetailBean.getSamples() != null && mDetailBean.getSamples().size() > 0) {
            initSampleData(mDetailBean.getSamples());
        }

        // IP资质
        if (!TextUtils.isEmpty(mDetailBean.getAptitude())) {
            Glide.with(this).load(mDetailBean.getAptitude()).into(ivAptitude);
            ivAptitudeAdd.setVisibility(View.GONE);
            mAptitudeUrl = mDetailBean.getAptitude();
        }
    }

    @Override
    public void closeSelf() {
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_REFRESH_IP_LIST, null));
        finish();
    }

    @SuppressLint("CheckResult")
    private void initSampleData(List<String> samples) {
        mSampleUrlList.addAll(samples);
        Flowable.fromIterable(samples)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String url) throws Exception {
                        final View child = mInflater.inflate(R.layout.layout_sample_image_with_delete,
                                flSample, false);
                        mSampleHolder = new SampleViewHolder(child);
                        Glide.with(EditIpActivity.this).load(url).into(mSampleHolder.ivImage);
                        mSampleHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flSample.removeView(child);
                                // List.remove(Object) drops only the first equal string, so with a
                                // duplicated URL one entry is removed per tile deleted.
                                mSampleUrlList.remove(url);
                            }
                        });
                        flSample.addView(child, 0);
                    }
                });
    }

    /**
     * Matches the record's right types to the rows by comparing each key with the checkbox tag. It
     * checks the row and shows the row's explanation filled with the saved intro. Checking a row
     * fires its listener, which also updates mSelectedCheckNum.
     */
    private void initRightTypeData(IpDetailBean.DataBean dataBean) {
        int rightCount = llType.getChildCount();
        if (rightCount > 0) {
            int checkNum = 0;
            for (int i = 0; i < rightCount; i++) {
                RightViewHolder rightHolder = (RightViewHolder) llType.getChildAt(i).getTag();
                for (IpDetailBean.DataBean.RightTypeBean rightTypeBean : dataBean.getRightType()) {
                    if (rightTypeBean.getKey().equals(rightHolder.cbRight.getTag())) {
                        rightHolder.cbRight.setChecked(true);
                        rightHolder.etExplain.setVisibility(View.VISIBLE);
                        rightHolder.etExplain.setText(rightTypeBean.getIntro());
                        checkNum++;
                        break;
                    }
                }
                // Set on every pass of the row loop; after the last pass it is checked only if
                // every row matched.
                mCheckAllBox.setChecked(checkNum == rightCount);
            }
        }
    }

    private void selectNature() {
        // 获取上次选择的性质，显示对话框前确保单选默认有选中
        String clickNature = tvNature.getText().toString();
        int checkedItem = Arrays.asList(mNatures).indexOf(clickNature);
        if (checkedItem < 0) checkedItem = 0;

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mNatures, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvNature.setTextColor(mTvNormalColor);
                        tvNature.setText(mNatures[which]);
                        mNature = which + 1;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @SuppressLint("CheckResult")
    private void selectCategory() {
        // Returns silently until request 1 has supplied the categories.
        if (mCategoryList.size() == 0) return;
        // blockingGet collects the labels synchronously into a list in the same order as
        // mCategoryList, so the dialog index maps back to the same bean.
        List<String> categoryList = Flowable.fromIterable(mCategoryList)
                .map(new Function<RightTypeBean.DataBean, String>() {
                    @Override
                    public String apply(RightTypeBean.DataBean dataBean) throws Exception {
                        return dataBean.getValue();
                    }
                }).toList().blockingGet();

        // 获取上次点击的分类，显示对话框前确保单选默认有选中
        String clickCategory = tvCategory.getText().toString();
        int checkedItem = 0;
        if (!TextUtils.isEmpty(clickCategory)) {
            checkedItem = categoryList.indexOf(clickCategory);
            if (checkedItem < 0) checkedItem = 0;
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(categoryList.toArray(new String[0]), checkedItem
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RightTypeBean.DataBean category = mCategoryList.get(which);
                                tvCategory.setTextColor(mTvNormalColor);
                                tvCategory.setText(category.getValue());
                                // Unlike nature and scope, the stored value is the bean's key
                                // parsed as an Integer, not the position in the dialog.
                                mCategory = Integer.valueOf(category.getKey());
                                dialog.dismiss();
                            }
                        }).show();
    }

    private void showEndDatePickerDialog() {
        // Each opening starts from today at midnight. Clearing the time fields makes the check
        // against CommonUtils.getTodayZeroTimeStamp compare whole days only.
        mEndCalendar = Calendar.getInstance();
        mEndCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mEndCalendar.set(Calendar.MINUTE, 0);
        mEndCalendar.set(Calendar.SECOND, 0);
        mEndCalendar.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mEndCalendar.set(year, month, dayOfMonth);
                // An end date before today is rejected; today itself passes because its midnight
                // equals the reference.
                if (mEndCalendar.getTimeInMillis() < CommonUtils.getTodayZeroTimeStamp()) {
                    showToast("结束日期不能早于今天");
                    tvEnd.setTextColor(mTvEmptyColor);
                    tvEnd.setText(STR_END_TIME_EMPTY);
                    mEndCalendar = null;
                    return;
                }
                if (mStartCalendar != null) {
                    // A start date later than the end date is rejected; equal dates are allowed.
                    if (mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                        showToast("开始日期应早于结束日期");
                        tvEnd.setTextColor(mTvEmptyColor);
                        tvEnd.setText(STR_END_TIME_EMPTY);
                        mEndCalendar = null;
                    } else {
                        // Month from the picker is 0-based, so month 0 is shown as 1, and nothing
                        // is zero-padded.
                        String endTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvEnd.setTextColor(mTvNormalColor);
                        tvEnd.setText(endTime);
                    }
                } else {
                    String endTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tvEnd.setTextColor(mTvNormalColor);
                    tvEnd.setText(endTime);
                }
            }
        }, mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH),
                mEndCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showStartDatePickerDialog() {
        mStartCalendar = Calendar.getInstance();
        mStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mStartCalendar.set(Calendar.MINUTE, 0);
        mStartCalendar.set(Calendar.SECOND, 0);
        mStartCalendar.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mStartCalendar.set(year, month, dayOfMonth);
                // A start date after today is rejected; today passes because it equals the
                // midnight reference.
                if (mStartCalendar.getTimeInMillis() > CommonUtils.getTodayZeroTimeStamp()) {
                    showToast("开始日期不能晚于今天");
                    tvStart.setTextColor(mTvEmptyColor);
                    tvStart.setText(STR_START_TIME_EMPTY);
                    mStartCalendar = null;
                    return;
                }
                if (mEndCalendar != null) {
                    if (mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                        showToast("开始日期应早于结束日期");
                        tvStart.setTextColor(mTvEmptyColor);
                        tvStart.setText(STR_START_TIME_EMPTY);
                        mStartCalendar = null;
                    } else {
                        String startTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvStart.setTextColor(mTvNormalColor);
                        tvStart.setText(startTime);
                    }
                } else {
                    String startTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tvStart.setTextColor(mTvNormalColor);
                    tvStart.setText(startTime);
                }
            }
        }, mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH),
                mStartCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void selectScope() {
        // 获取上次选择的范围，显示对话框前确保单选默认有选中
        String clickScope = tvScope.getText().toString();
        // Preselects by looking up the short label shown in tvScope, which is why mScopes and the
        // dialog labels share an order.
        int checkedItem = Arrays.asList(mScopes).indexOf(clickScope);
        if (checkedItem < 0) checkedItem = 0;

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(SCOPE_TYPE_SHOW_DIALOG, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvScope.setTextColor(mTvNormalColor);
                        tvScope.setText(mScopes[which]);
                        mScope = which + 1;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick({R.id.iv_back, R.id.ll_nature, R.id.ll_category, R.id.tv_start,
            R.id.ll_scope, R.id.rl_thumbnail, R.id.cl_sample, R.id.rl_aptitude,
            R.id.check_all, R.id.tv_delete, R.id.tv_online, R.id.tv_save_temp,
            R.id.tv_end})
    public void onViewClicked(View view) {
        // Routes every bound click; save-as-draft and submit differ only in the mIsSubmit value
        // they set before calling doSubmit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_nature:
                selectNature();
                break;
            case R.id.ll_category:
                selectCategory();
                break;
            case R.id.tv_start:
                showStartDatePickerDialog();
                break;
            case R.id.tv_end:
                showEndDatePickerDialog();
                break;
            case R.id.ll_scope:
                selectScope();
                break;
            case R.id.rl_thumbnail:
                CommonUtils.selectPicture(this, 1, CODE_THUMBNAIL, 1, 1);
                break;
            case R.id.cl_sample:
                CommonUtils.selectPictureNoCrop(this, 9, CODE_SAMPLE);
                break;
            case R.id.rl_aptitude:
                CommonUtils.selectPicture(this, 1, CODE_APTITUDE, 0, 0);
                break;
            // Copies the check-all state to each row's checkbox, which fires every row listener.
            // With no rows loaded it shows a toast and returns instead of falling through.
            case R.id.check_all: {
                int rightTypeNum = llType.getChildCount();
                if (rightTypeNum > 0) {
                    for (int i = 0; i < rightTypeNum; i++) {
                        ((CheckBox) llType.getChildAt(i).findViewById(R.id.cb_right))
                                .setChecked(mCheckAllBox.isChecked());
                    }
                    break;
                } else {
                    ToastUtils.showLong("未获取到权利类型");
                    return;
                }
            }
            case R.id.tv_delete:
                doDelete();
                break;
            case R.id.tv_save_temp:
                mIsSubmit = 0;
                doSubmit();
                break;
            case R.id.tv_online:
                mIsSubmit = 1;
                doSubmit();
                break;
        }
    }

    private void jump2OnlineActivity() {
        if (!TextUtils.isEmpty(mIpName)) {
            Intent intent = new Intent(this, IpOnlineActivity.class);
            intent.putExtra("ipId", mIpId);
            intent.putExtra("ipName", mIpName);
            startActivity(intent);
        }
    }

    private void doDelete() {
        // Deletes only after confirmation; Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除该版权吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteIpById(mIpId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Builds one map per checked row, holding the checkbox tag as "key" and the explanation text
     * as "intro"; unchecked rows are skipped. For example, two checked rows give a two-entry list,
     * which doSubmit sends as JSON.
     */
    private List<Map<String, Object>> getRightList() {
        final List<Map<String, Object>> list = new ArrayList<>();
        // 权利类型 分多行填写
        for (int i = 0, numOfRights = llType.getChildCount(); i < numOfRights; i++) {
            final View view = llType.getChildAt(i);
            final CheckBox cbRight = view.findViewById(R.id.cb_right);
            if (cbRight.isChecked()) {
                String intro = ((EditText) view.findViewById(R.id.et_explain)).getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("key", cbRight.getTag());
                map.put("intro", intro);
                list.add(map);
            }
        }
        return list;
    }

    @SuppressLint("CheckResult")
    private void doSubmit() {
        // Without a login it opens LoginActivity and saves nothing.
        if (!CommonUtils.hasLogin()) {
            doJump(LoginActivity.class);
            return;
        }

        String subject = etSubject.getText().toString();
        String obligee = etObligee.getText().toString();
        String startTime = tvStart.getText().toString();
        String endTime = tvEnd.getText().toString();
        String summary = mSummaryEt.getText().toString();
        mTypeList = getRightList();

        // Draft mode refuses only when every field is empty. The condition is true only in that
        // case, so its negation leaves an empty body and lets the save go ahead.
        if (mIsSubmit == 0) {
            // 暂存（ 提交 否 ）所有参数可为空，但至少需填写一项
            if (!(TextUtils.isEmpty(etSubject.getText().toString())
                    && TextUtils.isEmpty(etObligee.getText().toString())
                    && STR_START_TIME_EMPTY.equals(startTime)
                    && STR_END_TIME_EMPTY.equals(endTime)
                    && TextUtils.isEmpty(mSummaryEt.getText().toString())
                    && !(mTypeList != null && mTypeList.size() > 0)
                    && mNature == null
                    && mCategory == null
                    && mScope == null
                    && TextUtils.isEmpty(mThumbnailUrl)
                    && flSample.getChildCount() == 1
                    && TextUtils.isEmpty(mAptitudeUrl))) {

            } else {
                showToast("您尚未填写任何信息");
                return;
            }
        } else {
            // 提交（ 提交 是 ）所有参数必填才能提交
            if (TextUtils.isEmpty(subject)) {
                showToast("请输入IP名称");
                return;
            } else if (TextUtils.isEmpty(obligee)) {
                showToast("请输入IP权利人");
                return;
            } else if (mCategory == null || mCategory == 0) {
                showToast("请选择分类");
                return;
            } else if (mNature == null || mNature == 0) {
                showToast("请选择性质");
                return;
            } else if (mScope == null || mScope == 0) {
                showToast("请选择范围");
                return;
            } else if (STR_START_TIME_EMPTY.equals(startTime)) {
                showToast("请选择开始日期");
                return;
            } else if (STR_END_TIME_EMPTY.equals(endTime)) {
                showToast("请选择结束日期");
                return;
            } else if (mTypeList == null || mTypeList.size() == 0) {
                showToast("请选择权利类型");
                return;
            } else if (TextUtils.isEmpty(summary)) {
                showToast("请输入IP简介");
                return;
            } else if (TextUtils.isEmpty(mThumbnailUrl)) {
                showToast("请上传IP缩略图");
                return;
            } else if (flSample.getChildCount() == 1) {
                showToast("请上传样本图片");
                return;
            } else if (TextUtils.isEmpty(mAptitudeUrl)) {
                showToast("请上传IP资质图片");
                return;
            }
        }

        String mainPicKey = null;
        // Sends each stored image URL with its first 38 characters removed; for example, a
        // 50-character URL gives its last 12 characters.
        if (!TextUtils.isEmpty(mThumbnailUrl)) {
            mainPicKey = mThumbnailUrl.substring(38);
        }

        String licensePicKey = null;
        if (!TextUtils.isEmpty(mAptitudeUrl)) {
            licensePicKey = mAptitudeUrl.substring(38);
        }

        final List<String> picList = Flowable.fromIterable(mSampleUrlList)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return s.substring(38);
                    }
                }).toList().blockingGet();

        // Values of 0 that came from the loaded record and placeholder dates are sent as null
        // rather than as values.
        if (mNature != null && mNature == 0) mNature = null;
        if (mScope != null && mScope == 0) mScope = null;
        if (mCategory != null && mCategory == 0) mCategory = null;
        if (STR_START_TIME_EMPTY.equals(startTime)) startTime = null;
        if (STR_END_TIME_EMPTY.equals(endTime)) endTime = null;

        // mIpId is passed unchanged, empty for a new record, together with the logged-in user's id
        // and the right list as JSON.
        mPresenter.createOrUpdateIp(mIpId, CommonUtils.getUserInfo().getId(), mIsSubmit,
                subject, mNature, obligee, mCategory, startTime, endTime,
                mScope, new Gson().toJson(mTypeList), mainPicKey, licensePicKey,
                picList.toArray(new String[]{}), summary);
    }

    private void doJump(Class clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_THUMBNAIL:
                case CODE_APTITUDE:
                    singleUploadImage(data, requestCode);
                    break;
                case CODE_SAMPLE:
                    multiUploadImage(data, requestCode);
                    break;
            }
        }
    }

    /**
     * Uploads only the first picked item, and only when it was both cropped and compressed;
     * otherwise nothing happens and no message is shown.
     */
    private void singleUploadImage(Intent data, int requestCode) {
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        if (localMediaList != null && localMediaList.size() > 0) {
            LocalMedia localMedia = localMediaList.get(0);
            if (localMedia.isCut() && localMedia.isCompressed()) {
                File file = new File(localMedia.getCompressPath());
                mUploadPresenter.singleUpload(file, requestCode);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void multiUploadImage(Intent data, final int requestCode) {
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        // The limit counts samples already present plus the new batch, and rejects the whole
        // batch; for example 15 + 6 = 21 is refused.
        if (mSampleUrlList.size() + localMediaList.size() > MAX_SAMPLE_SIZE) {
            ToastUtils.showLong("图库最多上传20张，您已超出限制");
            return;
        }

        // The progress dialog appears only for batches of more than one; both upload callbacks
        // dismiss it if it is showing.
        if (localMediaList.size() > 1) mPd.show();
        Flowable.fromIterable(localMediaList).map(new Function<LocalMedia, File>() {
            @Override
            public File apply(LocalMedia localMedia) throws Exception {
                return new File(localMedia.getCompressPath());
            }
        }).toList().subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                mUploadPresenter.multiUpload(files, requestCode);
            }
        });
    }

    @Override
    public void updateRightData(List<RightTypeBean.DataBean> rightTypeList, int requestCode) {
        switch (requestCode) {
            case 1:
                mCategoryList = rightTypeList;
                mRightPresenter.getRightType(2);
                break;
            case 2:
                setRightType(rightTypeList);
                // 查看详情（新增时没有id，不请求）
                if (!TextUtils.isEmpty(mIpId)) {
                    mPresenter.getIpDetail(mIpId);
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setRightType(final List<RightTypeBean.DataBean> rightTypeList) {
        Flowable.fromIterable(rightTypeList)
                .subscribe(new Consumer<RightTypeBean.DataBean>() {
                    @Override
                    public void accept(RightTypeBean.DataBean dataBean) throws Exception {
                        final View child = LayoutInflater.from(EditIpActivity.this)
                                .inflate(R.layout.layout_right_type_apply, llType, false);

                        mRightHolder = new RightViewHolder(child);
                        child.setTag(mRightHolder);
                        mRightHolder.cbRight.setTag(dataBean.getKey());

                        mRightHolder.cbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                ((RightViewHolder) child.getTag()).etExplain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                                if (!isChecked) {
                                    mSelectedCheckNum--;
                                    mCheckAllBox.setChecked(false);
                                } else {
                                    mSelectedCheckNum++;
                                }
                                if (mSelectedCheckNum == rightTypeList.size()) {
                                    mCheckAllBox.setChecked(true);
                                }
                            }
                        });
                        mRightHolder.tvName.setText(dataBean.getValue());
                        llType.addView(child);
                    }
                });
    }

    @Override
    public void singleUploadSuccess(String url, int requestCode) {
        switch (requestCode) {
            case CODE_THUMBNAIL:
                mThumbnailUrl = url;
                Glide.with(this).load(mThumbnailUrl).into(ivThumbnail);
                ivThumbnailAdd.setVisibility(View.GONE);
                break;
            case CODE_APTITUDE:
                mAptitudeUrl = url;
                Glide.with(this).load(mAptitudeUrl).into(ivAptitude);
                ivAptitudeAdd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void uploadFailure(String msg, int requestCode) {
        if (mPd.isShowing()) mPd.dismiss();
    }

    @SuppressLint("CheckResult")
    @Override
    public void multiUploadSuccess(final List<String> urls, int requestCode) {
        if (mPd.isShowing()) mPd.dismiss();
        initSampleData(urls);
    }

    /**
     * Holds one right-type row: its checkbox, name label and explanation field, bound by
     * ButterKnife from the inflated row view.
     */
    static class RightViewHolder {
        @BindView(R.id.cb_right)
        CheckBox cbRight;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.et_explain)
        EditText etExplain;

        RightViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one sample tile: the image, its delete button and the tile container, bound from the
     * inflated tile view.
     */
    static class SampleViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;

        SampleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
