/*
 * Shows one status page of service orders for one role as a paged list, with pull-to-refresh and
 * load-more. A tap opens the order's details, and a child-view click opens a confirm dialog for an
 * order action. The type and status from the arguments go, together with mPageNo, into every list
 * request, and results arrive in updateList. After a confirmed action the presenter calls
 * operateComplete, which posts a statistics event for the parent's count strip and reloads page 1.
 * Events with code 2 or the list-refresh code also reload from page 1.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.ServiceOrderContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.ServiceOrderModel;
import com.galdarix.ipauthorization.presenter.ServiceOrderPresenter;
import com.galdarix.ipauthorization.view.activity.ServiceOrderDetailActivity;
import com.galdarix.ipauthorization.view.adapter.ServiceOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务订单模块 主要用于不同状态的订单的实现
 */
public class ServiceOrderSubFragment extends BaseFragment<ServiceOrderContract.Presenter> implements ServiceOrderContract.View {
    private static final String STATUS_KEY = "STATUS_KEY";

    private static final String TYPE_KEY = "TYPE_KEY";
    @BindView(R.id.rv_third_party)
    RecyclerView rvThirdParty;
    @BindView(R.id.srl_third_party)
    SwipeRefreshLayout srlThirdParty;

    /**
     * Role from the arguments, passed through to every list request.
     */
    private int mType = 0;
    private ServiceOrderAdapter mAdapter;
    private List<ServiceOrderBean.DataBean> mList = new ArrayList<>();
    /**
     * Status index from the parent, from 0 to 4.
     */
    private int mStatus = 0;
    /**
     * One-based page of the latest request.
     */
    private int mPageNo = 1;

    public ServiceOrderSubFragment() {
        // Required empty public constructor
    }

    public static ServiceOrderSubFragment newInstance(int type, int status) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putInt(STATUS_KEY, status);
        ServiceOrderSubFragment fragment = new ServiceOrderSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_order_sub, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE_KEY);
            mStatus = getArguments().getInt(STATUS_KEY);

            // The list views are built before the presenter and first request so mAdapter exists
            // when updateList runs.
            initRecyclerView();
            mPresenter = new ServiceOrderPresenter(new ServiceOrderModel(), this);
            getData();
        }
    }

    private void getData() {
        // Before initData the presenter is null, so a refresh event that arrives early only clears
        // the list.
        if (mPresenter != null) {
            mPresenter.getServiceOrderList(mType, mStatus, mPageNo, CommonConstant.PAGE_SIZE);
        }
    }

    private void initRecyclerView() {
        rvThirdParty.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ServiceOrderAdapter(R.layout.recycler_service_order, mList);
        mAdapter.setEmptyView(R.layout.recycler_empty, rvThirdParty);
        rvThirdParty.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        srlThirdParty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page and asks for it. updateList decides whether anything is
                // appended.
                mPageNo++;
                getData();
            }
        }, rvThirdParty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ServiceOrderDetailActivity.class);
                // mList has no header rows, so the adapter position indexes it directly.
                intent.putExtra(ServiceOrderDetailActivity.KEY_SERVICE_ORDER_ID, mList.get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                doOperate(position);
            }
        });
    }

    /**
     * Maps the order's current state to an action label and a target state. States 1, 2 and 3 go
     * to 7, state 5 goes to 6, and state 7 goes to 1. For example, confirming on a state-5 order
     * sends operateOrder(id, 6). Any other state leaves operateState at 0.
     */
    private void doOperate(int position) {
        final ServiceOrderBean.DataBean bean = mList.get(position);
        String actionName = null;
        int operateState = 0;
        switch (bean.getCooperationInverseState()) {
            case 1:
            case 2:
            case 3:
                actionName = "\u53d6\u6d88\u8ba2\u5355";
                operateState = 7;
                break;
            case 5:
                actionName = "\u786e\u8ba4\u5b8c\u6210";
                operateState = 6;
                break;
            case 7:
                actionName = "\u91cd\u65b0\u53d1\u8d77";
                operateState = 1;
                break;
        }

        // The anonymous listener can only capture effectively final locals, and operateState is
        // reassigned in the switch, hence the copy.
        final int finalOperateState = operateState;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("\u63d0\u793a")
                .setMessage("\u786e\u5b9a" + actionName + "\u5417\uff1f")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is sent only from the positive button. The negative button
                        // has no listener and just dismisses.
                        mPresenter.operateOrder(bean.getId(), finalOperateState);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    private void refreshData() {
        // The old rows are dropped and the adapter (once built) told at once, so an empty reply
        // shows no stale rows.
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPageNo = 1;
        getData();
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // Code 2 and the list-refresh code both reload this page from page 1.
        switch (event.getCode()) {
            case 2:
                refreshData();
                break;
            case EventBusEvent.CODE_REFRESH_SERVICE_ORDER_LIST:
                refreshData();
                break;
            default:
                break;
        }
    }

    /*******************服务需求者********************/
    @Override
    public void updateServiceDemanderStatisticsData(ServiceDemanderStatisticsBean.DataBean bean) {
    }

    @Override
    public void updateServiceProviderStatisticsData(ServiceProviderStatisticsBean.DataBean bean) {

    }

    @Override
    public void updateList(ServiceOrderBean bean) {
        // Same paging rule as elsewhere. With totalPage 2, a request for page 3 ends load-more and
        // appends nothing.
        int totalPage = bean.getPage().getTotalPage();
        if (mPageNo <= totalPage) {
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void updateDetail(ServiceOrderDetailBean.DataBean bean) {
    }

    @Override
    public void finishRefresh() {
        if (srlThirdParty.isRefreshing()) {
            srlThirdParty.setRefreshing(false);
        }
    }

    @Override
    public void operateComplete() {
        // The parent screen handles this code by reloading its counts. This class ignores it, so
        // only this page's list reloads below.
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_SERVICE_ORDER_STATIC_DATA, null));
        refreshData();
        showToast("\u64cd\u4f5c\u5b8c\u6210");
    }

    @Override
    protected boolean useLazyLoad() {
        // Reports true to BaseFragment's lazy-load hook.
        return true;
    }
}
