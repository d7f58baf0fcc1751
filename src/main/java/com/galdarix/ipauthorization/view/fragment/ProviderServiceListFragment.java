/*
 * Shows one provider's services as a paged two-column grid with pull-to-refresh and load-more, and
 * the list starts with a single header row. initData reads the user id from the arguments, builds
 * the list views and the presenter, then asks for page 1. The presenter answers through
 * updateProviderServiceList and finishRefresh. mPageNum and mListData are shared by the refresh,
 * load-more and result callbacks: refresh empties the list and goes back to page 1, load-more
 * raises the page before asking, and a failed result lowers it again. Tapping a service row opens
 * its detail screen by id.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.ProviderServiceContract;
import com.galdarix.ipauthorization.model.ProviderServiceModel;
import com.galdarix.ipauthorization.presenter.ProviderServicePresenter;
import com.galdarix.ipauthorization.util.ProviderServiceDecoration;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;
import com.galdarix.ipauthorization.view.adapter.ProviderServSectionAdapter;
import com.galdarix.ipauthorization.view.adapter.ProviderServiceSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一个服务提供商下的所有服务详情
 */

public class ProviderServiceListFragment extends BaseFragment<ProviderServiceContract.Presenter> implements ProviderServiceContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProviderServSectionAdapter mAdapter;
    /**
     * One-based page of the latest request. It never drops below 1.
     */
    private int mPageNum = 1;
    /**
     * Backing rows, handed to the adapter at construction and filled in place. Once the first page
     * arrives, index 0 holds the header section.
     */
    private List<ProviderServiceSection> mListData = new ArrayList<>();
    private String mUserId;

    public ProviderServiceListFragment() {
    }

    /**
     * Stores the id under "user_id", the key initData reads back. Without arguments, initData
     * loads nothing.
     */
    public static ProviderServiceListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        ProviderServiceListFragment fragment = new ProviderServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provider_service_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Built before the first request so mAdapter exists by the time
            // updateProviderServiceList runs.
            initRecyclerView();
            mUserId = getArguments().getString("user_id");
            mPresenter = new ProviderServicePresenter(new ProviderServiceModel(), this);
            getServiceListData();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ProviderServSectionAdapter(getContext(), R.layout.layout_provier_service_content,
                R.layout.layout_provdier_service_head, mListData);

        mAdapter.setEmptyView(R.layout.recycler_empty, mRecyclerView);
        // The adapter and five dp sizes go to the decoration, each converted to pixels for the
        // current screen density.
        mRecyclerView.addItemDecoration(new ProviderServiceDecoration(mAdapter, SizeUtils.dp2px(10),
                SizeUtils.dp2px(20), SizeUtils.dp2px(0), SizeUtils.dp2px(20), SizeUtils.dp2px(6)));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The size is read before clearing so the removal notice covers every old row,
                // header included.
                int size = mListData.size();
                mAdapter.notifyItemRangeRemoved(0, size);
                mListData.clear();
                mPageNum = 1;
                getServiceListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the result fails,
                // updateProviderServiceList lowers it back.
                mPageNum++;
                getServiceListData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The header section carries no service, so t is null there and a tap on it does
                // nothing.
                ProviderServiceListBean.DataBean t = mListData.get(position).t;
                if (t == null) return;
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                intent.putExtra(ServiceDetailActivity.KEY_SERVICE_ID, t.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Every request uses the current page, the shared page size and the provider's user id.
     */
    private void getServiceListData() {
        mPresenter.getProviderServiceListById(mPageNum, CommonConstant.PAGE_SIZE, mUserId);
    }

    @Override
    public void updateProviderServiceList(ProviderServiceListBean bean) {
        // A missing result shows a toast and fails the load; the page is asked for again. An empty
        // page is the end of the list.
        if (bean == null || bean.getData() == null) {
            ToastUtils.showLong("\u670d\u52a1\u5668\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            // A failed load-more from page 2 to 3 lowers mPageNum to 2. A failed first page stays
            // at 1.
            if (mPageNum > 1) {
                mPageNum--;
            }
            mAdapter.loadMoreFail();
            return;
        }

        int totalPage = bean.getPage().getTotalPage();
        // Take totalPage 3: pages 1 to 3 are appended, while a request for page 4 stops load-more
        // without adding rows.
        if (mPageNum <= totalPage) {
            handleDataToSection(bean);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void handleDataToSection(ProviderServiceListBean bean) {
        List<ProviderServiceListBean.DataBean> data = bean.getData();

        ProviderServiceSection headItem = new ProviderServiceSection(true, "\u767b\u8bb0\u8ba4\u8bc1");
        // The header is added only to an empty list, so the first page after start or refresh
        // places exactly one header at index 0.
        if (mListData.size() == 0) mListData.add(headItem);
        for (ProviderServiceListBean.DataBean dataBean : data) {
            ProviderServiceSection contentItem = new ProviderServiceSection(dataBean);
            mListData.add(contentItem);

        }
    }

    @Override
    public void finishRefresh() {
        // Only clears the spinner if a pull is in progress, so calls after a load-more are
        // harmless.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean useLazyLoad() {
        // Reports true to BaseFragment's lazy-load hook.
        return true;
    }
}
