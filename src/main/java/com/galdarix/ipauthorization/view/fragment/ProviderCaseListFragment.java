/*
 * Lists one user's cases in a two-column grid under a single section header, with pull-to-refresh
 * and paged load-more. initData reads the user id from the arguments, sets up the grid, listeners
 * and presenter, then loads page 1. Each reply from the presenter goes through
 * updateProviderCaseList into handleDataToSection. That method adds the header only when the list
 * is empty, so after setup or a refresh the list holds one header followed by case items.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;
import com.galdarix.ipauthorization.bean.ProviderCaseSection;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.ProviderCaseContract;
import com.galdarix.ipauthorization.model.ProviderCaseModel;
import com.galdarix.ipauthorization.presenter.ProviderCasePresenter;
import com.galdarix.ipauthorization.util.ProviderServiceDecoration;
import com.galdarix.ipauthorization.view.activity.ServiceCaseDetailActivity;
import com.galdarix.ipauthorization.view.adapter.ProviderCaseSectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderCaseListFragment extends BaseFragment<ProviderCaseContract.Presenter> implements ProviderCaseContract.View{

    /**
     * Stores the user id under "user_id"; initData does nothing without arguments.
     */
    public static ProviderCaseListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        ProviderCaseListFragment fragment = new ProviderCaseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String mUserId;

    /**
     * 1-based page of the next request. Refresh sets it to 1, load-more adds 1, and a failed load
     * takes it back by one.
     */
    private int mPageNum = 1;

    private ProviderCaseSectionAdapter mAdapter;


    /**
     * Header and case items in display order; handed to the adapter as its data.
     */
    private List<ProviderCaseSection> mListData = new ArrayList<>();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provider_service_list,
                container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            initRecyclerView();
            mUserId = getArguments().getString("user_id");
            mPresenter = new ProviderCasePresenter(new ProviderCaseModel(), this);
            getCaseListData();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ProviderCaseSectionAdapter(getContext(), R.layout.layout_provider_case_content,
                R.layout.layout_provdier_service_head, mListData);
        mAdapter.setEmptyView(R.layout.recycler_empty, mRecyclerView);
        // The decoration gets the adapter and five spacings converted from dp to pixels; for
        // example, 10dp on a screen with density 3 becomes 30px.
        mRecyclerView.addItemDecoration(new ProviderServiceDecoration(mAdapter,
                SizeUtils.dp2px(10), SizeUtils.dp2px(20), SizeUtils.dp2px(0), SizeUtils.dp2px(20), SizeUtils.dp2px(6)));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Here the rows are reported as removed before the list is cleared. Paging then
                // restarts at 1 and the first page is reloaded.
                int size = mListData.size();
                mAdapter.notifyItemRangeRemoved(0, size);
                mListData.clear();
                mPageNum = 1;
                getCaseListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page; a failed reply steps mPageNum back so the same page is
                // tried again.
                ++mPageNum;
                getCaseListData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with no case data are ignored; any other item opens the case detail by its
                // id.
                ProviderCaseSection providerCaseSection = mListData.get(position);
                ProviderCaseListBean.DataBean data = providerCaseSection.t;
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), ServiceCaseDetailActivity.class);
                intent.putExtra(ServiceCaseDetailActivity.KEY_CASE_ID, data.getId());
                startActivity(intent);
            }
        });
    }

    private void getCaseListData() {
        // Requests page mPageNum of PAGE_SIZE cases for mUserId.
        mPresenter.getProviderCaseList(mPageNum, CommonConstant.PAGE_SIZE, mUserId);
    }

    @Override
    public void updateProviderCaseList(ProviderCaseListBean beanResult) {
        // A missing result fails the load; the page is asked for again. An empty page is the end of the list.
        if (beanResult == null || beanResult.getData() == null) {
            // Only pages after the first are stepped back. For example, a failure on page 3 sets
            // mPageNum to 2, and the next load-more raises it to 3 again; a failure on page 1
            // leaves it at 1.
            if (mPageNum > 1) {
                mPageNum--;
            }
            mAdapter.loadMoreFail();
            return;
        }

        // Items are added only while mPageNum is within totalPage. For example, totalPage 0 with
        // mPageNum 1 ends loading without adding a header.
        int totalPage = beanResult.getPage().getTotalPage();
        if (mPageNum <= totalPage) {
            handleDataToSection(beanResult);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void handleDataToSection(ProviderCaseListBean caseListBean) {
        // The header is built on every call but added only into an empty list, that is, on the
        // first page after setup or after a refresh.
        ProviderCaseSection headItem = new ProviderCaseSection(true, "登记认证");
        if (mListData.size() == 0) {
            mListData.add(headItem);
        }
        for (ProviderCaseListBean.DataBean dataBean : caseListBean.getData()) {
            ProviderCaseSection contentItem = new ProviderCaseSection(dataBean);
            mListData.add(contentItem);
        }
    }

    @Override
    public void finishRefresh() {
        // Turns the spinner off only if it is showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
