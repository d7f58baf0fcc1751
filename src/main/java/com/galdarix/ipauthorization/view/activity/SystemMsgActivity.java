/*
 * Shows a paged, pull-to-refresh list of system messages and opens the screen that matches a
 * tapped message. Paging goes through the presenter: getData asks for page pageNo with mFlag and
 * PAGE_SIZE, and the presenter calls back updateList, finishRefresh and updateMsgStateSuccess. A
 * tap first marks the message read on the server through updateMsgState. Only when that succeeds
 * does updateMsgStateSuccess set the local read flag and navigate, and onResume later redraws that
 * row. mList is shared with the adapter, so it is only cleared or appended in place, never
 * replaced.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.MsgContract;
import com.galdarix.ipauthorization.model.MsgModel;
import com.galdarix.ipauthorization.presenter.MsgPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.util.SystemMsgDecoration;
import com.galdarix.ipauthorization.view.adapter.SystemMsgAdapter;
import com.galdarix.ipauthorization.view.fragment.MyDemandListFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity<MsgContract.Presenter> implements MsgContract.View {
    /**
     * State codes for updateMsgState; a tap sends STATE_READ.
     */
    private static final String STATE_UN_READ = "0";
    private static final String STATE_READ = "1";
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srlMsg;
    private SystemMsgAdapter mAdapter;
    private List<MsgBean.DataBean> mList;
    /**
     * mFlag is passed unchanged to every getMsgList call; pageNo is the 1-based page, reset to 1
     * on refresh and raised by load-more.
     */
    private int mFlag = 1;
    private int pageNo = 1;
    /**
     * onResume redraws this index; refresh resets it to 0.
     */
    private int lastPosition;//当前点击的item
    /**
     * Message waiting for read-state confirmation; updateMsgStateSuccess reads it, so it must be
     * set before updateMsgState is called.
     */
    private MsgBean.DataBean mCurrentMsg;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupView must run first because it creates mList and mAdapter, which the following
        // lines use, and the presenter must exist before getData.
        setupView();
        mPresenter = new MsgPresenter(new MsgModel(), this);
        // Count is taken before clear so the adapter is told exactly how many rows went away; the
        // list was just created, so the count here is 0.
        int count = mList.size();
        mList.clear();
        mAdapter.notifyItemRangeRemoved(0, count);
        pageNo = 1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the last tapped row so the read flag set before navigating shows when the user
        // comes back.
        mAdapter.notifyItemChanged(lastPosition);
    }

    private void setupView() {
        mTitleTv.setText("系统消息");
        mList = new ArrayList<>();
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.addItemDecoration(new SystemMsgDecoration(SizeUtils.dp2px(8)));
        mAdapter = new SystemMsgAdapter(R.layout.layout_system_msg_item, mList);
        // Shown while mList holds no items.
        mAdapter.setEmptyView(R.layout.recycler_empty, rvMsg);
        rvMsg.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        srlMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: with 30 loaded rows, rows 0 to 29 are reported removed, then page 1 is
                // requested again.
                int count = mList.size();
                mList.clear();
                mAdapter.notifyItemRangeRemoved(0, count);
                pageNo = 1;
                lastPosition = 0;
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request; if it passes the server's page count,
                // updateList ends loading instead of appending.
                pageNo++;
                getData();
            }
        }, rvMsg);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation waits for the server to confirm the read state; see
                // updateMsgStateSuccess.
                lastPosition = position;
                mCurrentMsg = mList.get(position);
                mPresenter.updateMsgState(mCurrentMsg.getId(), STATE_READ);
            }
        });
    }

    /**
     * 根据messageEnumType类型去跳转
     */
    private void goToTargetActivity(MsgBean.DataBean bean) {
        Intent intent = new Intent();
        //根据messageEnumType类型去跳转
        int type = Integer.parseInt(bean.getMessageEnumType().getValue());
        switch (type) {
            case 1://认证审核
                // User type 1 opens personal authentication and 2 opens company authentication;
                // any other type breaks out before startActivity, so no screen opens.
                if (CommonUtils.getUserInfo().getType() == 1) {
                    intent.setClass(this, PersonalAuthActivity.class);
                } else if (CommonUtils.getUserInfo().getType() == 2) {
                    intent.setClass(this, CompanyAuthActivity.class);
                } else {
                    break;
                }
                intent.putExtra("UserInfo", CommonUtils.getUserInfo());
                startActivity(intent);
                break;
            case 2://IP资产
                intent.setClass(this, MyIpInfoActivity.class);
                // The detail URL carries the particularsId and the current token as query
                // parameters; the id also goes separately as an extra.
                String curIpUrl = UrlConstant.IP_INFO + "?id=" + bean.getParticularsId() + "&token=" + CommonUtils.getToken();
                intent.putExtra("CURRENT_IP_ID",bean.getParticularsId());
                intent.putExtra("CUR_IP_URL", curIpUrl);
                startActivity(intent);
                break;
            case 3://IP交易状态
                intent.setClass(this, IpDealDetailActivity.class);
                intent.putExtra("id", bean.getParticularsId());
                startActivity(intent);
                break;
            case 4://IP商城需求
                intent.setClass(this, MyDemandInfoActivity.class);
                intent.putExtra(MyDemandListFragment.DEMAND_ID_KEY, bean.getParticularsId());
                String demandUrl = UrlConstant.MY_DEMAND_DETAIL + "?id=" + bean.getParticularsId();
                intent.putExtra(MyDemandListFragment.DEMAND_INFO_URL, demandUrl);
                startActivity(intent);
                break;
            case 5://需求交易状态
                intent.setClass(this, DemandDealDetailActivity.class);
                intent.putExtra(DemandDealDetailActivity.CUR_DEMAND_ID_KEY, bean.getParticularsId());
                startActivity(intent);
                break;
            case 6://IP服务需求
                intent.setClass(this, ServiceDetailActivity.class);
                intent.putExtra(ServiceDetailActivity.KEY_SERVICE_ID, bean.getParticularsId());
                startActivity(intent);
                break;
            case 7://IP服务订单状态
                // If the current user is the message's ipUserId, only the message text is shown;
                // otherwise the service order is opened by particularsId.
                if (CommonUtils.getUserId().equals(bean.getIpUserId())) {//服务方（接单）
                    intent.setClass(this, DetailWithAllTextActivity.class);
                    intent.putExtra("title", bean.getMessageTypeName());
                    intent.putExtra("content", bean.getMsgText());
                    startActivity(intent);
                } else {//需求方（创建单）
                    intent.setClass(this, ServiceOrderDetailActivity.class);
                    intent.putExtra(ServiceOrderDetailActivity.KEY_SERVICE_ORDER_ID, bean.getParticularsId());
                    startActivity(intent);
                }
                break;
            case 8://系统消息
                intent.setClass(this, DetailWithAllTextActivity.class);
                intent.putExtra("title", bean.getMessageTypeName());
                intent.putExtra("content", bean.getMsgText());
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        mPresenter.getMsgList(mFlag, pageNo, CommonConstant.PAGE_SIZE);
    }

    @Override
    public void updateList(MsgBean data) {
        // Example: with totalPage 2, pages 1 and 2 are appended and marked complete; at pageNo 3
        // nothing is appended and loadMoreEnd stops further load-more requests.
        int totalPage = data.getPage().getTotalPage();
        if (pageNo <= totalPage) {
            List<MsgBean.DataBean> list = data.getData();
            mList.addAll(list);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void closeSelf() {

    }

    @Override
    public void finishRefresh() {
        // Only stops the spinner when a pull refresh started it.
        if (srlMsg.isRefreshing()) {
            srlMsg.setRefreshing(false);
        }
    }

    @Override
    public void updateMsgStateSuccess() {
        // The local flag changes so that onResume's redraw shows the row as read without reloading
        // the list.
        if (!mCurrentMsg.isRead()) {
            mCurrentMsg.setIsRead(1);
        }
        goToTargetActivity(mCurrentMsg);
    }

    @Override
    public void updateDetail(MsgDetailBean.DataBean data) {

    }

    @OnClick(R.id.iv_back)
    public void onClickView() {
        finish();
    }

    @OnClick(R.id.tv_msg_list)
    public void onClickMsgList() {
        //个人消息
        startActivity(new Intent(this, MsgListActivity.class));
    }
}
