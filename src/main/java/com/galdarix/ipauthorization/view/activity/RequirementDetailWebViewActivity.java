/*
 * Shows a demand as a web page and lets a logged-in user apply to cooperate on it with one of
 * their online IPs. It implements two view contracts: a MyIpPresenter loads the user's IPs into
 * updateData, which builds a single-choice dialog with a reason field, and a RequirementPresenter
 * sends the cooperation request. closeSelf ends the page.
 */
package com.galdarix.ipauthorization.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MyIpContract;
import com.galdarix.ipauthorization.contract.RequirementContract;
import com.galdarix.ipauthorization.model.MyIpModel;
import com.galdarix.ipauthorization.model.RequirementModel;
import com.galdarix.ipauthorization.presenter.MyIpPresenter;
import com.galdarix.ipauthorization.presenter.RequirementPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

/**
 * 需求详情页：网页展示需求，“我要合作”选一个我已上线的IP，填写理由后提交合作申请。
 */
public class RequirementDetailWebViewActivity extends BaseWebViewActivity<RequirementContract.Presenter>
        implements RequirementContract.View, MyIpContract.View {

    /**
     * 我的IP列表中“已上线”的状态
     */
    private static final int IP_STATE_ONLINE = 1;

    /**
     * Demand passed in by the caller; only its id is used, as the target of the cooperation
     * request.
     */
    private DemandBean.DataBean mDemand;
    /**
     * Second presenter, for the IP list; mPresenter from the base class serves the requirement
     * contract.
     */
    private MyIpContract.Presenter mMyIpPresenter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_requirement_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mDemand = getIntent().getParcelableExtra("DemandBean");
        initView();
        mPresenter = new RequirementPresenter(new RequirementModel(), this);
        mMyIpPresenter = new MyIpPresenter(new MyIpModel(), this);
        findViewById(R.id.tv_cooperate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.hasLogin()) {
                    // 先取我已上线的IP，在 updateData 中选择
                    mMyIpPresenter.getMyIpList(1, 100, CommonUtils.getUserId(), IP_STATE_ONLINE);
                } else {
                    startActivity(new Intent(RequirementDetailWebViewActivity.this, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onPageLoadFinished() {

    }

    /**
     * 我已上线的IP：单选一个，并填写申请理由
     */
    @Override
    public void updateData(IpBean ipBean) {
        final List<IpBean.DataBean> ipList = ipBean.getData();
        // A null list and an empty list are handled the same way: a toast and no dialog.
        if (ipList == null || ipList.isEmpty()) {
            showToast("您还没有已上线的IP");
            return;
        }
        String[] names = new String[ipList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ipList.get(i).getName();
        }
        final EditText etReason = new EditText(this);
        etReason.setHint("请输入申请理由");
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择合作的IP")
                .setSingleChoiceItems(names, 0, null)
                .setView(etReason)
                .setNegativeButton("取消", null)
                .create();
        // Set on the built dialog rather than on the builder, so the listener can reach the
        // dialog's list view to read the checked item.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The list index matches ipList because names was filled from it in the same
                // order.
                IpBean.DataBean ip = ipList.get(dialog.getListView().getCheckedItemPosition());
                // 成功后提示“提交成功”并关闭本页
                mPresenter.requirementCooperate(mDemand.getId(), ip.getId(), etReason.getText().toString(), null);
            }
        });
        dialog.show();
    }

    @Override
    public void updateRequirementList(DemandBean data, boolean isRefresh) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void closeSelf() {
        finish();
    }
}
