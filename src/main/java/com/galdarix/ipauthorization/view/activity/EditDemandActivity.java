/*
 * Edits an existing demand or creates a new one. When the intent extra holds no id, the form
 * starts empty; otherwise it is filled from the server. The load order is a fixed chain: initData
 * asks for type 1 data (categories), updateRightData stores it and asks for type 2 data, builds
 * one checkbox row per right type from that, and only then requests the demand detail, because the
 * detail step checks rows by position. Selections are kept in nullable fields and view text until
 * commit validates them in order and passes them to DemandPresenter. Sample images go through the
 * picture selector and UploadPresenter, and each returned URL becomes a deletable thumbnail.
 */
package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.DemandContract;
import com.galdarix.ipauthorization.contract.RightContract;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DemandModel;
import com.galdarix.ipauthorization.model.RightModel;
import com.galdarix.ipauthorization.model.UploadModel;
import com.galdarix.ipauthorization.presenter.DemandPresenter;
import com.galdarix.ipauthorization.presenter.RightPresenter;
import com.galdarix.ipauthorization.presenter.UploadPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.util.EditInputFilter;
import com.galdarix.ipauthorization.view.widget.ShareNumTripDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑/创建需求页
 */
public class EditDemandActivity extends BaseActivity<DemandContract.Presenter> implements RightContract.View, DemandContract.View,
        UploadContract.View, TextWatcher {

    /**
     * Scope labels stored in mScopeTv; the chosen index is what gets submitted, so its order must
     * stay aligned with SCOPE_TYPE_SHOW_DIALOG.
     */
    private static final String[] SCOPE_ALL = {"不限", "独占许可", "排他许可", "一般许可"};
    /**
     * Longer labels shown only inside the scope dialog; index i here must mean the same scope as
     * SCOPE_ALL[i], since the dialog's index is used to read SCOPE_ALL.
     */
    private static final String[] SCOPE_TYPE_SHOW_DIALOG = {"不限", "独占许可(只用于IP购买方)", "排他许可(只用于甲乙双方)", "一般许可(可授权给任何人)"};
    /**
     * The first entry of this array and of QUALIFY_ALL is "不限", so picking it stores index 0 and
     * still counts as a selection at commit.
     */
    private static final String[] PUBLISH_ALL = {"不限", "已发表", "未发表"};
    private static final String[] QUALIFY_ALL = {"不限", "个人", "企业"};
    /**
     * Placeholder text for an unset date; commit compares the view text with these strings to tell
     * whether a date was picked.
     */
    private static final String STR_START_TIME_EMPTY = "开始日期";
    private static final String STR_END_TIME_EMPTY = "结束日期";
    /**
     * Intent extra read in initData; a missing or empty value switches the screen to create mode.
     */
    public static final String KEY_CURRENT_DEMAND_ID = "current_demand_id";
    /**
     * Request code passed to the picture selector and matched again in onActivityResult.
     */
    private static final int CODE_SAMPLE = 0xc9;

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.et_demand_name)
    EditText mDemandNameEt;
    @BindView(R.id.budget_layout)
    RadioGroup mBudgetRadioGroup;
    @BindView(R.id.tv_category)
    TextView mCategoryTv;
    @BindView(R.id.tv_start)
    TextView mStartTimeTv;
    @BindView(R.id.tv_end)
    TextView mEndTimeTv;
    @BindView(R.id.check_all)
    CheckBox mCheckAllBox;
    @BindView(R.id.ll_type)
    LinearLayout mRightTypesLayout;
    @BindView(R.id.tv_publish)
    TextView mPublishTv;
    @BindView(R.id.tv_qualify)
    TextView mQualifyTv;
    @BindView(R.id.tv_scope)
    TextView mScopeTv;
    @BindView(R.id.et_budget)
    EditText mBudgetEt;
    @BindView(R.id.ll_price_self)
    LinearLayout mSelfPriceLayout;
    @BindView(R.id.fl_sample)
    FlowLayout mSampleLayout;
    /**
     * Grey placeholder colour, reapplied whenever a picked date is rejected.
     */
    @BindColor(R.color.colorB3)
    int mTvEmptyColor;
    @BindColor(R.color.color33)
    int mTvNormalColor;
    @BindView(R.id.demand_share_value_edit)
    EditText mShareValueEt;


    private LayoutInflater mInflater;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Filled by the type 1 response; selectCategory refuses to open while it is still empty.
     */
    private List<RightTypeBean.DataBean> mCategoryList = new ArrayList<>();
    private RightContract.Presenter mRightPresenter;
    private RightViewHolder mRightHolder;
    /**
     * Running count of checked right-type boxes, kept by each box's change listener and compared
     * with the row count to drive the check-all box.
     */
    private int mSelectedCheckNum;
    /**
     * Null means the user has not chosen yet; commit rejects null for this and the next three
     * fields. The last three hold the index picked in their dialog.
     */
    private Integer mCategory = null;
    private Integer mScope = null;
    private Integer mPublish = null;
    private Integer mQualify = null;
    private ProgressDialog mPd;
    private UploadContract.Presenter mUploadPresenter;
    /**
     * URLs of every thumbnail currently shown, kept in the same order they were added; delete
     * buttons remove entries from it and commit sends them.
     */
    private List<String> mSampleUrlList = new ArrayList<>();
    private static final int MAX_SAMPLE_SIZE = 20;
    private String mDemandId;
    /**
     * Overwritten for each inflated thumbnail, so it only ever refers to the latest one.
     */
    private EditIpActivity.SampleViewHolder mSampleHolder;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Strips a leading zero from numbers with no decimal point. Editing s inside afterTextChanged
     * fires this method again, so "005" becomes "05" and then "5", where the length-1 case stops.
     * A lone "." becomes "2.".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String st = s.toString();
        int length = s.toString().length();
        //去掉开头多余的0，以0.、1.或小数点开头时改为2.
        if (length > 1 && st.startsWith("0") && !st.contains(".")) {
            s.replace(0, 1, "");
        } else if (length > 1 && (st.startsWith("1.") || st.startsWith("0."))) {
            s.replace(0, 2, "2.");
        } else if (length == 1 && st.startsWith(".")) {
            s.replace(0, 1, "2.");
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_demand;
    }

    /**
     * Runs the setup; the right-type request started here drives the rest of the loading chain
     * through updateRightData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //非法数字过滤器
        InputFilter[] filters = {new EditInputFilter()};
        mShareValueEt.setFilters(filters);
        mShareValueEt.addTextChangedListener(this);
        mInflater = LayoutInflater.from(this);
        // Only the title is changed for create mode; the detail request for edit mode is sent
        // later, after the right-type rows exist.
        mDemandId = getIntent().getStringExtra(KEY_CURRENT_DEMAND_ID);
        //如果获取到的是空值，说明是要新建需求
        if (TextUtils.isEmpty(mDemandId)) {
            mTitleTv.setText("新增需求");
        }
        mRightPresenter = new RightPresenter(new RightModel(), this);
        // Type 1 returns the category list; updateRightData then requests type 2.
        mRightPresenter.getRightType(1);
        mPresenter = new DemandPresenter(new DemandModel(), this);
        mPd = new ProgressDialog(this);
        mPd.setMessage("正在上传，请稍后...");
        mPd.setCancelable(false);
        mUploadPresenter = new UploadPresenter(new UploadModel(), this);
        // Shows the custom-price row only for the custom budget button; commit reads the same
        // checked id to pick the budget value.
        mBudgetRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.costom_budget_btn:
                        mSelfPriceLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.agree_budget_btn:
                        mSelfPriceLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Fills the form from a loaded demand. It must run after setRightTypeView, because right types
     * are checked by position in mRightTypesLayout. mStartCalendar and mEndCalendar stay null
     * here, so the picker's start/end comparison is skipped until the other date is picked again.
     */
    @Override
    public void updateDemandDetail(DemandDetailBean demand) {
        DemandDetailBean.DataBean data = demand.getData();
        if (data == null) {
            return;
        }
        //名称
        mTitleTv.setText(data.getTitle());
        mDemandNameEt.setText(data.getTitle());
        //预算
        if (data.getBudget() < 0) {
            mBudgetRadioGroup.check(R.id.agree_budget_btn);
            mSelfPriceLayout.setVisibility(View.GONE);
        } else {
            mBudgetRadioGroup.check(R.id.costom_budget_btn);
            mSelfPriceLayout.setVisibility(View.VISIBLE);
            mBudgetEt.setText("" + data.getBudget());
        }
        //分类
        mCategory = data.getType();
        mCategoryTv.setTextColor(mTvNormalColor);
        mCategoryTv.setText(data.getClassificationName());
        //时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String startTimeStr = TimeUtils.millis2String(data.getTimeLimitBegin(), format);
        String endTimeStr = TimeUtils.millis2String(data.getTimeLimitEnd(), format);
        mStartTimeTv.setTextColor(mTvNormalColor);
        mStartTimeTv.setText(startTimeStr);
        mEndTimeTv.setTextColor(mTvNormalColor);
        mEndTimeTv.setText(endTimeStr);
        //权利类型
        setCurrentDemandRightTypes(data);
        //发表状态
        mPublish = data.getIsPublish();
        //资质
        mQualify = data.getQualification();
        //授权范围
        mScope = data.getAuthorizationScope();
        mPublishTv.setTextColor(mTvNormalColor);
        mQualifyTv.setTextColor(mTvNormalColor);
        mScopeTv.setTextColor(mTvNormalColor);
        mPublishTv.setText(data.getIsPublishName());
        mQualifyTv.setText(data.getQualificationName());
        mScopeTv.setText(data.getAuthorizationScopeName());
        // 样图列表
        List<DemandDetailBean.DataBean.DemandIconsBean> icons = data.getDemandIcons();
        // Loaded icons go through initSampleData, the same path as fresh uploads, so they also
        // land in mSampleUrlList and get delete buttons.
        if (icons != null && icons.size() > 0) {
            ArrayList<String> sampleUrlList = new ArrayList<>();
            for (int i = 0; i < icons.size(); i++) {
                sampleUrlList.add(icons.get(i).getUrl());
            }
            initSampleData(sampleUrlList);
        }
    }

    /**
     * Checks the saved right types. Each rightType value is used as rightType - 1 into the row
     * list, so value 1 must map to the first row built by setRightTypeView.
     */
    private void setCurrentDemandRightTypes(DemandDetailBean.DataBean data) {
        List<DemandDetailBean.DataBean.DemandRightTypesBean> list = data.getDemandRightTypes();
        // The check-all box is set only when the saved count equals the number of rows. Checking
        // each box below also raises mSelectedCheckNum through its listener.
        if (list.size() == mRightTypesLayout.getChildCount()) {
            mCheckAllBox.setChecked(true);
        }
        for (int i = 0; i < list.size(); i++) {
            View child = mRightTypesLayout.getChildAt(list.get(i).getRightType() - 1);
            CheckBox cb = child.findViewById(R.id.cb_right);
            cb.setChecked(true);
        }
    }

    /**
     * A single click dispatcher for every ButterKnife-bound clickable view; each id goes to its
     * own handler.
     */
    @OnClick({R.id.btn_demand_commit, R.id.iv_back, R.id.ll_category, R.id.tv_start,
            R.id.tv_end, R.id.check_all, R.id.ll_publish, R.id.ll_qualify, R.id.ll_scope,
            R.id.cl_sample,R.id.demand_share_trip_layout})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_demand_commit:
                commit();
                break;
            case R.id.iv_back:
                finish();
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
            case R.id.check_all:
                checkAll();
                break;
            case R.id.ll_publish:
                selectPublishState();
                break;
            case R.id.ll_qualify:
                selectQualify();
                break;
            case R.id.ll_scope:
                selectScope();
                break;
            case R.id.cl_sample:
                // The picker's maximum count is MAX_SAMPLE_SIZE minus the images already shown; the
                // result comes back through onActivityResult with CODE_SAMPLE.
                CommonUtils.selectPictureNoCrop(this, MAX_SAMPLE_SIZE - mSampleUrlList.size(), CODE_SAMPLE);
                break;
            case R.id.demand_share_trip_layout:
                ShareNumTripDialog dialog = new ShareNumTripDialog(EditDemandActivity.this, R.style.MyDialog);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the categories as a single-choice dialog. The current choice is found by matching the
     * displayed text against the category values, and index 0 is used when nothing matches, for
     * example while the placeholder is shown.
     */
    @SuppressLint("CheckResult")
    private void selectCategory() {
        if (mCategoryList.size() == 0) {
            ToastUtils.showLong("获取分类失败，请退出重试");
            return;
        }
        // A synchronous Flowable over an in-memory list, so blockingGet returns at once with the
        // values in list order, which keeps dialog index i matched to mCategoryList.get(i).
        List<String> stringList = Flowable.fromIterable(mCategoryList).map(new Function<RightTypeBean.DataBean, String>() {
            @Override
            public String apply(RightTypeBean.DataBean dataBean) throws Exception {
                return dataBean.getValue();
            }
        }).toList().blockingGet();
        String selectedCategory = mCategoryTv.getText().toString();
        int selectedIndex = 0;
        if (!TextUtils.isEmpty(selectedCategory)) {
            selectedIndex = stringList.indexOf(selectedCategory);
            selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
        }

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(stringList.toArray(new String[0]), selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RightTypeBean.DataBean data = mCategoryList.get(which);
                        mCategoryTv.setTextColor(mTvNormalColor);
                        mCategoryTv.setText(data.getValue());
                        // The key is stored as an Integer because commit checks it for null and
                        // sends it as a number.
                        mCategory = Integer.valueOf(data.getKey());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Each time it opens, the dialog starts on today, because a calendar is built here and cut to
     * midnight; it becomes the start date only once a day is picked. The zeroed time lets a chosen date be compared with
     * CommonUtils.getTodayZeroTimeStamp and with the end date by whole days.
     */
    private void showStartDatePickerDialog() {
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based. set keeps the zeroed time of day, so the
                // comparisons below work on whole days.
                mStartCalendar = startCalendar;
                mStartCalendar.set(year, month, dayOfMonth);
                long todayZeroTimeStamp = CommonUtils.getTodayZeroTimeStamp();
                // A date before today is rejected. The placeholder text is restored and the
                // calendar set to null, which both commit and the end picker treat as no start
                // date.
                if (mStartCalendar.getTimeInMillis() < todayZeroTimeStamp) {
                    showToast("开始日期不能早于今天");
                    mStartTimeTv.setTextColor(mTvEmptyColor);
                    mStartTimeTv.setText(STR_START_TIME_EMPTY);
                    mStartCalendar = null;
                } else if (mEndCalendar != null) {
                    long endTimeInMillis = mEndCalendar.getTimeInMillis();
                    if (mStartCalendar.getTimeInMillis() > endTimeInMillis) {
                        showToast("开始日期应早于结束日期");
                        mStartTimeTv.setTextColor(mTvEmptyColor);
                        mStartTimeTv.setText(STR_START_TIME_EMPTY);
                        mStartCalendar = null;
                    } else {
                        // The month is shown one-based and without zero padding. This text is what
                        // commit sends as the start time.
                        String startTimeStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mStartTimeTv.setTextColor(mTvNormalColor);
                        mStartTimeTv.setText(startTimeStr);
                    }
                } else {
                    String startTimeStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                    mStartTimeTv.setTextColor(mTvNormalColor);
                    mStartTimeTv.setText(startTimeStr);
                }
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Mirrors showStartDatePickerDialog for the end date, with the same new calendar at today's
     * midnight on every opening.
     */
    private void showEndDatePickerDialog() {
        final Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                mEndCalendar = endCalendar;
                mEndCalendar.set(year, month, dayOfMonth);
                long todayZeroTimeStamp = CommonUtils.getTodayZeroTimeStamp();
                if (mEndCalendar.getTimeInMillis() < todayZeroTimeStamp) {
                    showToast("结束日期不能早于今天");
                    mEndTimeTv.setTextColor(mTvEmptyColor);
                    mEndTimeTv.setText(STR_END_TIME_EMPTY);
                    mEndCalendar = null;
                } else if (mStartCalendar != null) {
                    long beginTime = mStartCalendar.getTimeInMillis();
                    if (beginTime > mEndCalendar.getTimeInMillis()) {
                        showToast("开始日期应早于结束日期");
                        mEndTimeTv.setTextColor(mTvEmptyColor);
                        mEndTimeTv.setText(STR_END_TIME_EMPTY);
                        mEndCalendar = null;
                    } else {
                        String endTimeStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mEndTimeTv.setTextColor(mTvNormalColor);
                        mEndTimeTv.setText(endTimeStr);
                    }
                } else {
                    String endTimeStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                    mEndTimeTv.setTextColor(mTvNormalColor);
                    mEndTimeTv.setText(endTimeStr);
                }

            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Called from the click handler, so it runs only on user taps on the check-all box, not when
     * row listeners set it in code. Each row is set to the box's new state, and each row listener
     * then adjusts mSelectedCheckNum only if that row actually changed.
     */
    private void checkAll() {
        int childCount = mRightTypesLayout.getChildCount();
        if (childCount <= 0) {
            ToastUtils.showLong("未获取到权利类型");
            return;
        }
        for (int i = 0; i < childCount; i++) {
            CheckBox cb = mRightTypesLayout.getChildAt(i).findViewById(R.id.cb_right);
            cb.setChecked(mCheckAllBox.isChecked());
        }
    }

    /**
     * The dialog preselects the index of the current text, or 0 while the placeholder is shown.
     * The chosen index, not the label, is stored for submission.
     */
    private void selectPublishState() {
        String selectedItem = mPublishTv.getText().toString();
        int selectedIndex = Arrays.asList(PUBLISH_ALL).indexOf(selectedItem);
        selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(PUBLISH_ALL, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPublishTv.setTextColor(mTvNormalColor);
                        mPublishTv.setText(PUBLISH_ALL[which]);
                        mPublish = which;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void selectQualify() {
        String selectedItem = mQualifyTv.getText().toString();
        int selectedIndex = Arrays.asList(QUALIFY_ALL).indexOf(selectedItem);
        selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(QUALIFY_ALL, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mQualifyTv.setTextColor(mTvNormalColor);
                        mQualifyTv.setText(QUALIFY_ALL[which]);
                        mQualify = which;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog lists SCOPE_TYPE_SHOW_DIALOG, but the text view gets the short SCOPE_ALL label.
     * This is why the preselect lookup searches SCOPE_ALL.
     */
    private void selectScope() {
        String selectedItem = mScopeTv.getText().toString();
        int selectedIndex = Arrays.asList(SCOPE_ALL).indexOf(selectedItem);
        selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(SCOPE_TYPE_SHOW_DIALOG, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mScopeTv.setTextColor(mTvNormalColor);
                        mScopeTv.setText(SCOPE_ALL[which]);
                        mScope = which;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads the form, then checks it in a fixed order: name, category, dates, share value, budget,
     * right types, publish state, qualification and scope. The first missing item shows a toast
     * and stops. Only a fully valid form reaches the presenter, whose success ends in doComplete.
     */
    private void commit() {
        //需求名称
        String demandName = mDemandNameEt.getText().toString();
        //预算
        String budget = null;
        // budget stays null when neither radio button is checked, and the empty-budget check below
        // catches that case too.
        if (mBudgetRadioGroup.getCheckedRadioButtonId() == R.id.costom_budget_btn) {
            budget = mBudgetEt.getText().toString();
        } else if (mBudgetRadioGroup.getCheckedRadioButtonId() == R.id.agree_budget_btn) {
            budget = "-1";
        }
        //时间
        String startTime = mStartTimeTv.getText().toString();
        String endTime = mEndTimeTv.getText().toString();
        //权利类型
        String[] rightTypes = getRightList();
        if (TextUtils.isEmpty(demandName)) {
            ToastUtils.showLong("请输入需求名称");
            return;
        }
        if (mCategory == null) {
            ToastUtils.showLong("请选择分类");
            return;
        }
        if (STR_START_TIME_EMPTY.equals(startTime)) {
            ToastUtils.showLong("请选择开始日期");
            return;
        }
        if (STR_END_TIME_EMPTY.equals(endTime)) {
            ToastUtils.showLong("请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(mShareValueEt.getText().toString())) {
            ToastUtils.showLong("请输入分享值");
            return;
        }
        // The share value has already been filtered by EditInputFilter and adjusted by
        // afterTextChanged; CommonUtils.isShareNumLegal makes the final range check stated in the
        // toast.
        if (!CommonUtils.isShareNumLegal(mShareValueEt.getText().toString())) {
            ToastUtils.showLong("非法数字，分享值范围须在2-100，可保留2位小数。");
            return;
        }
        if (TextUtils.isEmpty(budget)) {
            ToastUtils.showLong("请输入预算或选择在线商议");
            return;
        }
        //需要包含至少一个权利类型
        if (rightTypes.length == 0) {
            ToastUtils.showLong("请选择权利类型");
            return;
        }
        if (mPublish == null) {
            ToastUtils.showLong("请选择发表状态");
            return;
        }
        if (mQualify == null) {
            ToastUtils.showLong("请选择资质");
            return;
        }
        if (mScope == null) {
            ToastUtils.showLong("请选择授权范围");
            return;
        }
        // Each shown sample URL is cut by a fixed-length leading part before sending. The array
        // sent therefore differs from the URLs used for the thumbnails.
        List<String> collect = Flowable.fromIterable(mSampleUrlList)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return s.substring(38);
                    }
                })
                .toList().blockingGet();
        // mDemandId is null or empty in create mode and the loaded id in edit mode, so one call
        // serves both. The date strings are sent exactly as displayed.
        mPresenter.createOrUpdateDemand(
                mDemandId,
                1,
                demandName,
                mCategory,
                Integer.parseInt(budget),
                mQualify,
                mScope,
                mPublish,
                rightTypes,
                collect.toArray(new String[0]),
                startTime,
                endTime,
                mShareValueEt.getText().toString());
    }

    @Override
    public void getMyDemandSuccess(DemandBean response) {
    }

    /**
     * Handles both right-type requests. Type 1 stores the categories and starts type 2. Type 2
     * builds the checkbox rows and then, in edit mode only, loads the detail, so the detail always
     * arrives after the rows exist.
     */
    @Override
    public void updateRightData(List<RightTypeBean.DataBean> list, int type) {
        switch (type) {
            case 1:
                mCategoryList = list;
                mRightPresenter.getRightType(2);
                break;
            case 2:
                setRightTypeView(list);
                if (!TextUtils.isEmpty(mDemandId)) {
                    mPresenter.getDemandDetail(mDemandId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates one checkbox row per right type, in list order, into mRightTypesLayout. Row index
     * therefore matches the list position used by setCurrentDemandRightTypes and by checkAll.
     */
    @SuppressLint("CheckResult")
    private void setRightTypeView(final List<RightTypeBean.DataBean> list) {
        Flowable.fromIterable(list).subscribe(new Consumer<RightTypeBean.DataBean>() {
            @Override
            public void accept(RightTypeBean.DataBean dataBean) throws Exception {
                View inflate = LayoutInflater.from(EditDemandActivity.this)
                        .inflate(R.layout.layout_demand_righttype_item, mRightTypesLayout, false);
                mRightHolder = new RightViewHolder(inflate);
                inflate.setTag(mRightHolder);
                // The row's key is kept as the checkbox tag, and getRightList reads it back as the
                // value sent for that right type.
                mRightHolder.cbRight.setTag(dataBean.getKey());
                mRightHolder.cbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Any uncheck clears the check-all box. Reaching the full row count sets
                        // it again, so checking the last row by hand turns check-all on.
                        if (!isChecked) {
                            mSelectedCheckNum--;
                            mCheckAllBox.setChecked(false);
                        } else {
                            mSelectedCheckNum++;
                        }
                        if (mSelectedCheckNum == list.size()) {
                            mCheckAllBox.setChecked(true);
                        }
                    }
                });
                mRightHolder.tvName.setText(dataBean.getValue());
                mRightTypesLayout.addView(inflate);
            }
        });
    }

    /**
     * Collects the tags of checked rows in layout order. An empty result makes commit stop with a
     * toast.
     */
    private String[] getRightList() {
        ArrayList<String> list = new ArrayList<>();
        int childCount = mRightTypesLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mRightTypesLayout.getChildAt(i);
            CheckBox cb = child.findViewById(R.id.cb_right);
            if (cb.isChecked()) {
                list.add((String) cb.getTag());
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * Runs after a successful save. It posts three EventBus events with codes 3, 5 and 1 and no
     * payload, then closes this screen.
     */
    @Override
    public void doComplete() {
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DEMAND_LIST, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_COMMIT_SUCCESS, null));
        finish();
    }

    @Override
    public void singleUploadSuccess(String response, int requestCode) {

    }

    @Override
    public void updateMemberDemandList(DemandBean demandBean) {

    }

    @Override
    public void uploadFailure(String message, int requestCode) {
        if (mPd.isShowing()) {
            mPd.dismiss();
        }
    }

    /**
     * Only a successful picker result with CODE_SAMPLE starts an upload; a cancelled pick does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_SAMPLE) {
                multiUploadImage(data, requestCode);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void multiUploadImage(Intent data, final int requestCode) {
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        // Rejects the whole batch when shown plus picked images would pass MAX_SAMPLE_SIZE;
        // nothing from that batch is uploaded.
        if (mSampleUrlList.size() + localMedias.size() > MAX_SAMPLE_SIZE) {
            ToastUtils.showLong("图库最多上传20张，您已超出限制");
            return;
        }
        // The blocking progress dialog appears only for batches of more than one image.
        // multiUploadSuccess and uploadFailure dismiss it only if it is showing.
        if (localMedias.size() > 1) {
            mPd.show();
        }
        // Uses each image's compressed path and sends all files in one multiUpload call, which
        // keeps requestCode so the result can be sent back.
        Flowable.fromIterable(localMedias)
                .map(new Function<LocalMedia, File>() {
                    @Override
                    public File apply(LocalMedia localMedia) throws Exception {
                        return new File(localMedia.getCompressPath());
                    }
                })
                .toList()
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        mUploadPresenter.multiUpload(files, requestCode);
                    }
                });
    }

    /**
     * Uploaded URLs are handed to initSampleData, which both records and displays them.
     */
    @Override
    public void multiUploadSuccess(List<String> urlList, int requestCode) {
        if (mPd.isShowing()) {
            mPd.dismiss();
        }
        initSampleData(urlList);
    }

    /**
     * Appends all URLs to mSampleUrlList, then inflates one thumbnail per URL. Each thumbnail is
     * added at index 0, so in a batch of A, B the layout shows B before A, while the list keeps A
     * before B.
     */
    @SuppressLint("CheckResult")
    private void initSampleData(List<String> list) {
        mSampleUrlList.addAll(list);
        Flowable.fromIterable(list).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String url) throws Exception {
                final View child = mInflater.inflate(R.layout.layout_sample_image_with_delete, mSampleLayout, false);
                mSampleHolder = new EditIpActivity.SampleViewHolder(child);
                Glide.with(EditDemandActivity.this).load(url).into(mSampleHolder.ivImage);
                mSampleHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view and the URL are removed together. List.remove(Object) drops
                        // only the first equal string, so with duplicate URLs the list still keeps
                        // one copy for each remaining thumbnail.
                        mSampleLayout.removeView(child);
                        mSampleUrlList.remove(url);
                    }
                });
                mSampleLayout.addView(child, 0);
            }
        });
    }

    /**
     * Holds one right-type row's checkbox and name label, both bound by ButterKnife from the
     * inflated row view.
     */
    static class RightViewHolder {
        @BindView(R.id.cb_right)
        CheckBox cbRight;
        @BindView(R.id.tv_name)
        TextView tvName;

        RightViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
