/*
 * Runs a cooperation application form. The user ticks right types, picks categories as tags,
 * writes a description and picks a start and end day, and the form goes to the presenter. initData
 * reads the producer and an id from the launching intent, builds the views and asks the presenter
 * for right types and categories. These return through updateRightType, which adds one checkbox
 * row per type to llType, and updateRightCategory, which fills the tags in tflCategory. The
 * select-all checkbox and the tag layout keep each other in step through mFromCheckAll. doSubmit
 * needs a login, checks the fields in a fixed order and sends the chosen types and categories as
 * JSON to applyCooperation.
 */
package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.ApplyCooperationContract;
import com.galdarix.ipauthorization.model.ApplyCooperationModel;
import com.galdarix.ipauthorization.presenter.ApplyCooperationPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.ApplyCooperationShareDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 申请合作
 */

public class ApplyCooperationActivity extends BaseActivity<ApplyCooperationContract.Presenter> implements ApplyCooperationContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_producer)
    TextView tvProducer;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tfl_category)
    TagFlowLayout tflCategory;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_in_out)
    EditText etInOut;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    /**
     * The agent number is sent as typed and is never checked, so it may be empty.
     */
    @BindView(R.id.agent_num_edit)
    EditText mAgentNumEdit;

    /**
     * The accepted start and end days, each at midnight; null means no day was picked or the last
     * pick was rejected. Each picker checks its pick against the other field.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Replaced for every row updateRightType inflates, so afterwards it holds the last row only;
     * each row's own holder is kept on its view tag.
     */
    private RightViewHolder mRightHolder;
    private LayoutInflater mInflater;
    private TagAdapter<RightTypeBean.DataBean> mTagAdapter;
    /**
     * Item list of mTagAdapter; the positions in tflCategory's selected set are indices into this
     * list.
     */
    private List<RightTypeBean.DataBean> mCategoryList;
    /**
     * Rebuilt by getRightList on every submit attempt, including ones that fail validation.
     */
    private List<Map<String, Object>> mTypeList;
    private List<Map<String, Object>> mSelectCategoryList;
    private String mProducer;
    private String mIpId;
    private boolean mFromCheckAll;//是否是通过点击全选复选框触发的选择事件

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_cooperation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProducer = getIntent().getStringExtra("producer");
        mIpId = getIntent().getStringExtra("ipId");
        // Must run before the requests below, because their results go into mInflater, llType and
        // mCategoryList, which initView sets up.
        initView();
        mPresenter = new ApplyCooperationPresenter(new ApplyCooperationModel(), this);
        mPresenter.getRightType(2);
        mPresenter.getRightCategory(4);
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        tvTitle.setText("申请合作");
        tvProducer.setText(mProducer);
        mCategoryList = new ArrayList<>();
        // Built over the still empty mCategoryList; updateRightCategory adds to this same list and
        // then calls notifyDataChanged.
        mTagAdapter = new TagAdapter<RightTypeBean.DataBean>(mCategoryList) {
            @Override
            public View getView(FlowLayout parent, int position, RightTypeBean.DataBean dataBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_right_category, tflCategory, false);
                tv.setText(dataBean.getValue());
                return tv;
            }
        };
        tflCategory.setAdapter(mTagAdapter);
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Returning false lets the touch go on and toggle the box; the flag only marks that the
        // next change came from a touch on cbAll.
        cbAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFromCheckAll = true;
                return false;
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking, from either source, selects every tag. Unchecking clears the tags only
                // after a touch on cbAll. Example: three tags are all selected and the user drops
                // tag 1; onSelected sets the flag false and unchecks cbAll, and the selection
                // stays {0, 2}.
                if (isChecked) {
                    selectAllTag();
                } else {
                    if (mFromCheckAll) {
                        mTagAdapter.setSelectedList(new HashSet<Integer>());
                    }
                }
            }
        });
        tflCategory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                mFromCheckAll = false;
                // Every tag is selected exactly when the set's size equals the list's size;
                // setChecked fires onCheckedChanged only when the state really changes.
                if (set != null && set.size() == mCategoryList.size()) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void selectAllTag() {
        // Maps each category to its position with indexOf and collects the result at once with
        // blockingGet, since no scheduler is set; three distinct categories give {0, 1, 2}. Items
        // that are equal under equals share the first index.
        List<Integer> indexList = Flowable.fromIterable(mCategoryList)
                .map(new Function<RightTypeBean.DataBean, Integer>() {
                    @Override
                    public Integer apply(RightTypeBean.DataBean dataBean) throws Exception {
                        return mCategoryList.indexOf(dataBean);
                    }
                }).toList()
                .blockingGet();
        Set<Integer> selectSet = new HashSet<>(indexList);
        mTagAdapter.setSelectedList(selectSet);
    }

    @OnClick({R.id.iv_back, R.id.share_trip_layout, R.id.tv_end, R.id.tv_start, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each case is a view that the binding's click listeners route to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_trip_layout:
                ApplyCooperationShareDialog dialog = new ApplyCooperationShareDialog(this, R.style.MyDialog);
                dialog.show();
                break;
            case R.id.tv_end:
                showEndDatePickerDialog();
                break;
            case R.id.tv_start:
                showStartDatePickerDialog();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void doSubmit() {
        // Without a login the user is sent to LoginActivity and nothing is sent; the form keeps
        // what was typed.
        if (!CommonUtils.hasLogin()) {
            doJump(LoginActivity.class);
            return;
        }
        // Read from the checked rows before validation. The first failing check below shows its
        // toast and stops, in the order types, categories, description, start, end; inOut and the
        // agent number are optional.
        mTypeList = getRightList();
        String desc = etDesc.getText().toString();
        String start = tvStart.getText().toString();
        String end = tvEnd.getText().toString();
        String inOut = etInOut.getText().toString();
        if (mTypeList == null || mTypeList.size() == 0) {
            showToast("请选择权利类型");
        } else if (tflCategory.getSelectedList() == null || tflCategory.getSelectedList().size() == 0) {
            showToast("请选择权利类目");
        } else if (TextUtils.isEmpty(desc)) {
            showToast("请输入描述");
        } else if (TextUtils.isEmpty(start)) {
            showToast("请选择开始授权时间");
        } else if (TextUtils.isEmpty(end)) {
            showToast("请选择结束授权时间");
        } else {
            // Both lists go out as JSON arrays of objects. For example, one checked type with key
            // k and explanation "x" gives [{"rightType":k,"intro":"x"}]. start and end are the
            // picker texts, not the calendars.
            mSelectCategoryList = getCategoryList();
            Gson gson = new Gson();
            mPresenter.applyCooperation(mIpId, CommonUtils.getUserInfo().getId(),
                    2, desc, inOut, start, end, gson.toJson(mSelectCategoryList),
                    gson.toJson(mTypeList), mAgentNumEdit.getText().toString());
        }
    }

    private List<Map<String, Object>> getCategoryList() {

        // Turns each selected position into {"categoryType": key}, using the adapter item at that
        // position; the order follows the iteration order of the selected set.
        return Flowable.fromIterable(tflCategory.getSelectedList())
                .map(new Function<Integer, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Integer index) throws Exception {
                        Map<String, Object> rightMap = new HashMap<>();
                        rightMap.put("categoryType", mTagAdapter.getItem(index).getKey());
                        return rightMap;
                    }
                }).toList().blockingGet();
    }

    private List<Map<String, Object>> getRightList() {
        List<Map<String, Object>> rightList = new ArrayList<>();
        // Walks the rows added by updateRightType; each row's checkbox carries its type key as a
        // tag.
        int count = llType.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llType.getChildAt(i);
            CheckBox cbRight = view.findViewById(R.id.cb_right);
            if (cbRight.isChecked()) {
                EditText etExplain = view.findViewById(R.id.et_explain);
                // Read even when empty, so a checked row whose explanation is left blank sends an
                // empty intro.
                String explain = etExplain.getText().toString();
                Map<String, Object> rightMap = new HashMap<>();
                rightMap.put("rightType", cbRight.getTag());
                rightMap.put("intro", explain);
                rightList.add(rightMap);
            }
        }
        return rightList;
    }

    private void doJump(Class clazz) {
        startActivity(new Intent(this, clazz));
    }


    // 显示日期选择框，选择授权结束时间
    private void showEndDatePickerDialog() {
        // A fresh calendar each time means the picker opens on today, not on the last chosen date.
        // It is at today's midnight, so picked days compare by day, and it is the end date only
        // once a day is picked: a cancelled or rejected pick leaves no end date behind.
        final Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(CommonUtils.getTodayZeroTimeStamp());
        DatePickerDialog dpd = new DatePickerDialog(ApplyCooperationActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        // The pick goes into the shared field first so that the checks below see
                        // it. A rejected pick then clears both the field and the text, so an
                        // earlier valid end day is lost too.
                        mEndCalendar = endCalendar;
                        mEndCalendar.set(year, month, day);
                        // Both sides are at midnight, so days are compared whole: today passes and
                        // yesterday fails. A start day equal to the end day also passes the next
                        // check.
                        if (mEndCalendar.getTimeInMillis() < CommonUtils.getTodayZeroTimeStamp()) {
                            showToast("结束日期不能早于今天");
                            tvEnd.setText(null);
                            mEndCalendar = null;
                        } else if (mStartCalendar != null &&
                                mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                            showToast("开始日期不能大于结束日期");
                            tvEnd.setText(null);
                            mEndCalendar = null;
                        } else {
                            // 月份是从0开始的，所以+1
                            String date = year + "-" + (month + 1) + "-" + day;
                            // This text is what doSubmit sends. For example, month index 2 and day
                            // 7 end in "-3-7", with no zero padding.
                            tvEnd.setText(date);
                        }
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }


    // 显示日期选择框，选择授权开始时间
    private void showStartDatePickerDialog() {
        // As in the end picker: at today's midnight, and the start date only once a day is picked.
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(CommonUtils.getTodayZeroTimeStamp());
        DatePickerDialog dpd = new DatePickerDialog(ApplyCooperationActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        // The end picker's checks, mirrored: the start day must be today or later
                        // and must not be after an end day that is already set.
                        mStartCalendar = startCalendar;
                        mStartCalendar.set(year, month, day);
                        if (mStartCalendar.getTimeInMillis() < CommonUtils.getTodayZeroTimeStamp()) {
                            showToast("开始日期不能早于今天");
                            tvStart.setText(null);
                            mStartCalendar = null;
                        } else if (mEndCalendar != null &&
                                mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                            showToast("开始日期不能大于结束日期");
                            tvStart.setText(null);
                            mStartCalendar = null;
                        } else {
                            // 月份是从0开始的，所以+1
                            String date = year + "-" + (month + 1) + "-" + day;
                            tvStart.setText(date);
                        }
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateRightType(RightTypeBean bean) {
        // No scheduler is set, so this runs at once: one row per item is inflated and appended to
        // llType, and each call adds rows to those already there.
        Flowable.fromIterable(bean.getData())
                .subscribe(new Consumer<RightTypeBean.DataBean>() {
                               @Override
                               public void accept(RightTypeBean.DataBean data) throws Exception {
                                   final View view = mInflater.inflate(R.layout.layout_right_type_apply, llType, false);
                                   mRightHolder = new RightViewHolder(view);
                                   // The holder goes on the row's tag so that the listener below
                                   // reaches this row's own explanation input.
                                   view.setTag(mRightHolder);
                                   // getRightList sends this key as rightType.
                                   mRightHolder.cbRight.setTag(data.getKey());
                                   // Checking shows the explanation input and unchecking hides it
                                   // with GONE; the text stays, but it is read only for checked
                                   // rows.
                                   mRightHolder.cbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                       @Override
                                       public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                           ((RightViewHolder) view.getTag()).etExplain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                                       }
                                   });
                                   mRightHolder.tvName.setText(data.getValue());
                                   llType.addView(view);
                               }
                           }
                );
    }

    @Override
    public void updateRightCategory(RightTypeBean bean) {
        // Appends without clearing, so positions that are already selected still point at the same
        // items.
        mCategoryList.addAll(bean.getData());
        mTagAdapter.notifyDataChanged();
    }

    /**
     * A contract callback that closes this screen, unlike doJump(Class), which opens another
     * activity.
     */
    @Override
    public void doJump() {
        finish();
    }

    /**
     * The constructor fills these fields through
     * ApplyCooperationActivity$RightViewHolder_ViewBinding, using the row view as the root.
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

}
