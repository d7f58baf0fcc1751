/*
 * Shows one page of deals filtered by a status code, in IP deal mode (type 0) or demand deal mode
 * (type 1). initData reads the state and type, builds only the matching adapter, list and
 * listeners, creates MyDealPresenter and requests page 1; getData chooses the presenter call by
 * mType. Pages are appended through updateData or updateDemandDealData. Load-more raises pageNo,
 * while pull-to-refresh and event code 2 clear the list and restart at page 1. A refresh also
 * posts CODE_REFRESH_DEAL_LIST, which SubDealFragment handles by reloading its counts.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.MyDealContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.MyDealModel;
import com.galdarix.ipauthorization.presenter.MyDealPresenter;
import com.galdarix.ipauthorization.view.activity.DemandDealDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpDealDetailActivity;
import com.galdarix.ipauthorization.view.adapter.DealAdapter;
import com.galdarix.ipauthorization.view.adapter.DemandDealAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubDealListFragment extends BaseFragment<MyDealContract.Presenter> implements MyDealContract.View {
    /**
     * Arguments key for the status code.
     */
    private static final String DEAL_STATE_KEY = "DEAL_STATE_KEY";
    @BindView(R.id.rv_deal)
    RecyclerView rvDeal;
    @BindView(R.id.srl_deal)
    SwipeRefreshLayout srlDeal;

    /**
     * Only the pair for the active mode is created; the other adapter and list stay null.
     */
    private DemandDealAdapter mDemandDealAdapter;
    private List<DemandDealBean.DataBean> mDemandDealList;
    private DealAdapter mIpDealAdapter;
    private List<IpDealBean.DataBean> mIpDealList;
    /**
     * One-based page counter shared by both modes.
     */
    private int pageNo = 1;
    /**
     * Status code sent to the presenter as the list filter.
     */
    private int mState;
    private int mType;

    public static SubDealListFragment newInstance(int type, int state) {
        Bundle args = new Bundle();
        args.putInt(DEAL_STATE_KEY, state);
        args.putInt("type", type);
        SubDealListFragment fragment = new SubDealListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mState = getArguments().getInt(DEAL_STATE_KEY);
            mType = getArguments().getInt("type");
            // For a type other than 0 or 1 no adapter is built, and getData sends no request.
            if (mType == 0) {
                setIpDealView();
            } else if (mType == 1) {
                setDemandDealView();
            }

            mPresenter = new MyDealPresenter(new MyDealModel(), this);
            pageNo = 1;
            getData();
        }
    }

    private void getData() {
        if (mType == 0) {
            mPresenter.getMyIpDealList(pageNo, CommonConstant.PAGE_SIZE, mState);
        } else if (mType == 1) {
            mPresenter.getMyDemandDealList(pageNo, CommonConstant.PAGE_SIZE, mState);
        }
    }

    private void setIpDealView() {
        rvDeal.setLayoutManager(new LinearLayoutManager(getContext()));
        mIpDealList = new ArrayList<>();
        // The adapter shares mIpDealList, so appending to the list and then notifying updates the
        // rows.
        mIpDealAdapter = new DealAdapter(R.layout.recycler_deal, mIpDealList);
        mIpDealAdapter.setEmptyView(R.layout.recycler_empty, rvDeal);
        rvDeal.setAdapter(mIpDealAdapter);
        initIpDealListener();
    }

    private void setDemandDealView() {
        rvDeal.setLayoutManager(new LinearLayoutManager(getContext()));
        mDemandDealList = new ArrayList<>();
        mDemandDealAdapter = new DemandDealAdapter(R.layout.layout_demand_deal_item, mDemandDealList);
        mDemandDealAdapter.setEmptyView(R.layout.recycler_empty, rvDeal);
        rvDeal.setAdapter(mDemandDealAdapter);
        initDemandDealListener();
    }

    private void initIpDealListener() {
        mIpDealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getData();
            }
        }, rvDeal);
        mIpDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2DetailActivity(position);
            }
        });
        srlDeal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The size is read before clearing so the removal notice covers every row that was
                // shown.
                int size = mIpDealList.size();
                mIpDealList.clear();
                mIpDealAdapter.notifyItemRangeRemoved(0, size);
                pageNo = 1;
                getData();
                // Tells other listeners that the deal lists changed, so SubDealFragment reloads
                // its dashboard counts.
                EventBus.getDefault().post(new EventBusEvent(EventBusEvent.CODE_REFRESH_DEAL_LIST,null));
            }
        });
    }

    private void initDemandDealListener() {
        mDemandDealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getData();
            }
        }, rvDeal);
        mDemandDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToDemandDealDetailActivity(mDemandDealList.get(position));
            }
        });
        srlDeal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                int size = mDemandDealList.size();
                mDemandDealList.clear();
                mDemandDealAdapter.notifyItemRangeRemoved(0, size);
                pageNo = 1;
                getData();
                EventBus.getDefault().post(new EventBusEvent(EventBusEvent.CODE_REFRESH_DEAL_LIST,null));
            }
        });
    }

    private void jump2DetailActivity(int position) {
        Intent intent = new Intent(mContext, IpDealDetailActivity.class);
        // Only the row's id is passed to the detail screen, under the "id" key.
        intent.putExtra("id", mIpDealList.get(position).getId());
        startActivity(intent);
    }

    /**
     * 跳转到 需求合作详细界面
     */
    private void jumpToDemandDealDetailActivity(DemandDealBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, DemandDealDetailActivity.class);
        // Only the demand deal's id is passed, under CUR_DEMAND_ID_KEY.
        intent.putExtra(DemandDealDetailActivity.CUR_DEMAND_ID_KEY, dataBean.getId());
        startActivity(intent);
    }

    @Override
    public void updateData(IpDealBean bean) {
        // Expects bean and its page info to be non-null. A page number past totalPage ends
        // load-more without adding rows; for example, with totalPage 3, the request for page 4
        // calls loadMoreEnd.
        int totalPage = bean.getPage().getTotalPage();
        if (pageNo <= totalPage) {
            mIpDealList.addAll(bean.getData());
            // After the append, the whole data set is marked changed before load-more is marked
            // complete.
            mIpDealAdapter.notifyDataSetChanged();
            mIpDealAdapter.loadMoreComplete();
        } else {
            mIpDealAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefresh() {
        if (srlDeal.isRefreshing()) {
            srlDeal.setRefreshing(false);
        }
    }

    @Override
    public void updateDemandDealData(DemandDealBean bean) {
        int totalPage = bean.getPage().getTotalPage();
        if (pageNo <= totalPage) {
            mDemandDealList.addAll(bean.getData());
            mDemandDealAdapter.notifyDataSetChanged();
            mDemandDealAdapter.loadMoreComplete();
        } else {
            mDemandDealAdapter.loadMoreEnd();
        }

    }

    /**
     * Detail callbacks from MyDealContract.View have no use on this list page and do nothing.
     */
    @Override
    public void updateDemandDealDetailData(DemandDealDeatailBean demandDealDeatailBean) {

    }

    @Override
    public void updateDetailData(DealDetailBean.DataBean dataBean) {

    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // The null checks are needed because only one mode's list exists. Whichever list is
        // present is cleared and reloaded from page 1.
        if (event.getCode() == 2) {
            if (mDemandDealList != null && mDemandDealList.size() > 0) {
                int size = mDemandDealList.size();
                mDemandDealList.clear();
                mDemandDealAdapter.notifyItemRangeRemoved(0, size);
            }

            if (mIpDealList != null && mIpDealList.size() > 0) {
                int size = mIpDealList.size();
                mIpDealList.clear();
                mIpDealAdapter.notifyItemRangeRemoved(0, size);
            }
            pageNo = 1;
            getData();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

}
