/*
 * Lets the user raise a dispute against one of their cooperation records. On start it asks
 * DisputePresenter for the cooperation list. updateCooperationList stores that list, builds a
 * parallel list of ids in the same order and shows the first record. Taps on the order and type
 * rows open single-choice dialogs that change mData and mType. Submit hands the chosen record, the
 * type code and the typed description to the presenter, and the closeSelf callback finishes the
 * screen.
 */
package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.DisputeContract;
import com.galdarix.ipauthorization.model.DisputeModel;
import com.galdarix.ipauthorization.presenter.DisputePresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class CreateDisputeActivity extends BaseActivity<DisputeContract.Presenter> implements DisputeContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Labels shown in the type dialog; a label's position plus one is the type code that is sent
     * on submit.
     */
    private String[] mTypes = {"IP权属争议", "未经授权使用", "超越授权范围", "其他"};
    /**
     * This 1-based code matches mTypes[0]. selectType sets it to the chosen index plus one, so
     * picking the third label (index 2) sends 3.
     */
    private int mType = 1; //默认选中第一个
    /**
     * Holds the ids of mDataList in the same order, so one dialog position selects the matching
     * record in both lists.
     */
    private List<String> mIdList;
    private List<IpDealBean.DataBean> mDataList;
    /**
     * The record that is shown and submitted. It stays null until the cooperation list arrives,
     * and until then submit does nothing.
     */
    private IpDealBean.DataBean mData;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_dispute;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // The presenter must exist before the list request, because the request goes through it
        // and its results come back to this view.
        mPresenter = new DisputePresenter(new DisputeModel(), this);
        mPresenter.getDisputeCooperationList();
    }

    private void initView() {
        tvTitle.setText("发起纠纷");
    }

    @Override
    public void updateList(DisputeBean bean) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void updateCooperationList(List<IpDealBean.DataBean> list) {
        mDataList = list;
        // fromIterable is synchronous, so blockingGet returns at once on the calling thread with
        // one id per record, in list order.
        mIdList = Flowable.fromIterable(list)
                .map(new Function<IpDealBean.DataBean, String>() {
                    @Override
                    public String apply(IpDealBean.DataBean dataBean) throws Exception {
                        return dataBean.getId();
                    }
                })
                .toList().blockingGet();
        // Expects a non-empty list; the first record is shown until the user picks another.
        mData = list.get(0); //默认选中第一个
        setData();
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void closeSelf() {
        finish();
    }

    private void setData() {
        tvOrder.setText(mData.getId());
        tvName.setText(mData.getIpName());
        tvProvider.setText(mData.getIpUserName());
        tvReceiver.setText(mData.getUserName());
    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_type, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.ll_type:
                selectType();
                break;
            case R.id.ll_order:
                selectOrder();
                break;
        }
    }

    private void doSubmit() {
        // Before the list loads there is no record to submit, so the tap is ignored without any
        // message.
        if (mData == null) return;
        String desc = etDesc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入纠纷描述");
            return;
        }

        // mType is already 1-based here, so it goes to the presenter unchanged.
        mPresenter.createDispute(mData, mType, desc);
    }

    private void selectOrder() {
        if (mIdList == null) return;
        String curId = tvOrder.getText().toString();
        // indexOf gives -1 when the shown id is not in the list, which leaves no item checked in
        // the dialog.
        int checkedItem = mIdList.indexOf(curId);
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mIdList.toArray(new String[0]), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which indexes mIdList, and mDataList shares its order, so this picks the
                        // record whose id was tapped.
                        mData = mDataList.get(which);
                        setData();
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    private void selectType() {
        String curStr = tvType.getText().toString();
        // The current label's position preselects it. While tvType shows text that is not in
        // mTypes, indexOf gives -1 and nothing is checked.
        int checkedItem = Arrays.asList(mTypes).indexOf(curStr);
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mTypes, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        tvType.setText(mTypes[which]);
                        mType = which +1;
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
