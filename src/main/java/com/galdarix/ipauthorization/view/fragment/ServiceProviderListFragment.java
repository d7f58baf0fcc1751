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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.ServiceProviderContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.ServiceProviderModel;
import com.galdarix.ipauthorization.presenter.ServiceProviderPresenter;
import com.galdarix.ipauthorization.view.activity.ServiceProviderDetailActivity;
import com.galdarix.ipauthorization.view.adapter.ServiceProviderNoSectionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceProviderListFragment extends BaseFragment<ServiceProviderContract.Presenter>
        implements ServiceProviderContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipRefreshLayout;

    private static final String KEY_TYPE = "key_type";
    /**
     * One-based page counter: raised by load-more, lowered again when a load fails, and set back
     * to 1 by refresh and search.
     */
    private int mPageNum = 1;
    private int mType;
    /**
     * Search text, null until a CODE_SEARCH_KEYWORD event arrives; refresh and load-more reuse it
     * so paging stays inside the same search.
     */
    private String keywords;
    private ServiceProviderNoSectionAdapter mAdapter;
    private List<ServiceProviderBean.DataBean> mListData;

    /**
     * Stores the type in the arguments bundle under KEY_TYPE, where initData reads it back.
     */
    public static ServiceProviderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        ServiceProviderListFragment serviceProviderListFragment = new ServiceProviderListFragment();
        serviceProviderListFragment.setArguments(bundle);
        return serviceProviderListFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_provider_list, container, false);
    }

    private void initRecyclerView() {
        mListData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list reference, so later add and clear calls on mListData
        // change what it shows.
        mAdapter = new ServiceProviderNoSectionAdapter(getContext(), mListData);
        mAdapter.setEmptyView(R.layout.recycler_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ServiceProviderDetailActivity.class);
                // DataBean is Parcelable, so the whole row travels to the detail screen.
                intent.putExtra(ServiceProviderDetailActivity.KEY_DATA_INFO, mListData.get(position));
                startActivity(intent);
            }
        });

        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The row count is read before clearing so the removal notice covers every
                // existing row, and resetting the counter makes the next response count as page 1.
                int size = mListData.size();
                mAdapter.notifyItemRangeRemoved(0, size);
                mListData.clear();
                mPageNum = 1;
                getData(keywords);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request; updateServiceProviderList lowers it
                // again if the load fails, so the same page is retried.
                mPageNum++;
                getData(keywords);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments nothing is set up: there is no list, no presenter and no request.
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
            initRecyclerView();
            // The presenter is created after initRecyclerView so its callbacks find mAdapter and
            // mListData ready.
            mPresenter = new ServiceProviderPresenter(new ServiceProviderModel(), this);
            getData(keywords);
        }
    }

    private void getData(String keywords) {
        mPresenter.getServiceProviderList(mPageNum, CommonConstant.PAGE_SIZE, null, keywords);
    }

    @Override
    public void updateServiceProviderList(ServiceProviderBean bean) {
        // A null bean or null data shows a toast and fails the load; the page is asked for again.
        if (bean == null || bean.getData() == null) {
            ToastUtils.showLong("服务器异常，请稍后再试");
            // The counter never drops below the first page; for example, a failed page 3 sets it
            // back to 2, so the next load-more asks for 3 again.
            if (mPageNum > 1) {
                mPageNum--;
            }
            mAdapter.loadMoreFail();
        } else {
            int totalPage = bean.getPage().getTotalPage();
            // A page number past totalPage ends load-more instead of adding rows; for example,
            // with totalPage 2, a request for page 3 calls loadMoreEnd.
            if (mPageNum <= totalPage) {

                // Iterator.remove drops providers in place during the loop without a
                // ConcurrentModificationException; this edits the bean's own data list.
                Iterator<ServiceProviderBean.DataBean> it = bean.getData().iterator();
                while (it.hasNext()) {
                    ServiceProviderBean.DataBean provider = it.next();
                    if (provider.getServiceCopyrights() == null || provider.getServiceCopyrights().size() == 0) {
                        it.remove();
                    }
                }

                for (int i = 0; i < bean.getData().size(); i++) {
                    // Row style depends on position inside this filtered page: indices 2, 5 and 8
                    // get layout type 1 and all others get 0, and the count starts again on each
                    // page.
                    if ((i + 1) % 3 == 0) {
                        bean.getData().get(i).setLayoutType(1);
                    } else {
                        bean.getData().get(i).setLayoutType(0);
                    }
                    mListData.add(bean.getData().get(i));
                }
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void finishRefresh() {
        // The indicator is turned off only if it is running.
        if (mSwipRefreshLayout.isRefreshing()) mSwipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // A search starts over: the list is cleared, paging restarts at 1, and the event data,
        // cast to String, becomes the keywords for this and later requests.
        if (event.getCode() == EventBusEvent.CODE_SEARCH_KEYWORD) {
            int size = mListData.size();
            mAdapter.notifyItemRangeRemoved(0, size);
            mListData.clear();
            mPageNum = 1;
            keywords = (String) event.getData();
            getData(keywords);
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

}
