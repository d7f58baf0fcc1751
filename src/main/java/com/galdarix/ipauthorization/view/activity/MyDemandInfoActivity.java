/*
 * Shows one of the user's demands as a web page, with delete and edit actions below it. initData
 * reads the demand id, title, url and state from the intent, builds the web view through initView
 * and creates a DemandPresenter. Once the page has loaded, the detail request replaces the title.
 * Delete asks for confirmation and calls the presenter; on success, doComplete posts two refresh
 * events and closes the page. Edit opens EditDemandActivity and closes this page.
 */
package com.galdarix.ipauthorization.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.contract.DemandContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DemandModel;
import com.galdarix.ipauthorization.presenter.DemandPresenter;
import com.galdarix.ipauthorization.view.fragment.MyDemandListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的需求详情：网页展示需求，底部按需求状态给出删除、编辑。
 */
public class MyDemandInfoActivity extends BaseWebViewActivity<DemandContract.Presenter> implements DemandContract.View {

    /**
     * Id of the shown demand, read from the intent; the detail, delete and edit calls all use it.
     */
    private String mDemandId;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_demand_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDemandId = getIntent().getStringExtra(MyDemandListFragment.DEMAND_ID_KEY);
        // mTitle and mUrl are fields of BaseWebViewActivity, filled before initView runs.
        mTitle = getIntent().getStringExtra(MyDemandListFragment.DEMAND_TITLE_KEY);
        mUrl = getIntent().getStringExtra(MyDemandListFragment.DEMAND_INFO_URL);
        // 从系统消息进入时没有状态，删除、编辑都显示
        int state = getIntent().getIntExtra(MyDemandListFragment.DEMAND_STATE_KEY,
                MyDemandListActivity.REQUEST_DEMAND_STATE_ALL);
        initView();
        // onPageLoadFinished and the delete confirmation both call this presenter.
        mPresenter = new DemandPresenter(new DemandModel(), this);

        View tvEdit = findViewById(R.id.tv_edit);
        // 审核中的需求不可编辑
        if (state == MyDemandListActivity.REQUEST_DEMAND_STATE_CHECKING) {
            tvEdit.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; a GONE view cannot be tapped,
        // so this is harmless.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2EditDemandActivity();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDemand();
            }
        });
    }

    /**
     * 网页加载完成后取详情，用需求名称作标题（系统消息进入时没有标题）
     */
    @Override
    public void onPageLoadFinished() {
        mPresenter.getDemandDetail(mDemandId);
    }

    private void jump2EditDemandActivity() {
        Intent intent = new Intent(this, EditDemandActivity.class);
        intent.putExtra(EditDemandActivity.KEY_CURRENT_DEMAND_ID, mDemandId);
        startActivity(intent);
        // 编辑后内容会变，不再返回本页
        finish();
    }

    private void deleteDemand() {
        new AlertDialog.Builder(this)
                .setTitle("删除确认")
                .setMessage("删除后不可恢复，您确定删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on confirm; the cancel button has no listener and just
                        // dismisses the dialog.
                        mPresenter.deleteDemand(mDemandId);
                    }
                })
                .show();
    }

    /**
     * 删除成功：刷新我的需求数量（3）和列表（5）后关闭
     */
    @Override
    public void doComplete() {
        showToast("删除成功");
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DEMAND_LIST, null));
        // Closes only after both events are posted, so their subscribers can reload the count and
        // the list without this page.
        finish();
    }

    @Override
    public void updateDemandDetail(DemandDetailBean data) {
        // The detail may come back without data; the title from the intent then stays in place.
        if (data.getData() != null) {
            tvTitle.setText(data.getData().getTitle());
        }
    }

    @Override
    public void getMyDemandSuccess(DemandBean data) {

    }

    @Override
    public void updateMemberDemandList(DemandBean data) {

    }
}
