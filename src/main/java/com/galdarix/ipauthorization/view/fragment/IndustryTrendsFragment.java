/*
 * Paged list of industry articles with pull-to-refresh and load-more, where tapping an item opens
 * a WebView that can share it. initData builds the list and listeners, creates the presenter and
 * requests page 1, and the presenter answers through updateData and finishRefresh. pageNo is
 * shared by the refresh listener, the load-more listener and updateData. Refresh empties mList and
 * resets pageNo to 1, load-more increments it, and updateData compares it with the server's total
 * page count to either append or end loading.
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
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.InfoContract;
import com.galdarix.ipauthorization.model.InfoModel;
import com.galdarix.ipauthorization.presenter.InfoPresenter;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;
import com.galdarix.ipauthorization.view.adapter.TrendsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业动态
 */
public class IndustryTrendsFragment extends BaseFragment<InfoContract.Presenter> implements InfoContract.View {

    @BindView(R.id.rv_trends)
    RecyclerView rvTrends;
    @BindView(R.id.srl_trends)
    SwipeRefreshLayout srlTrends;

    /**
     * Backing list of the adapter; it is changed in place and the adapter is notified, never
     * replaced.
     */
    private List<ArticleBean.DataBean> mList;
    private TrendsAdapter mAdapter;

    /**
     * 1-based number of the page last requested.
     */
    private int pageNo = 1;

    public static IndustryTrendsFragment newInstance() {
        final Bundle args = new Bundle();
        IndustryTrendsFragment fragment = new IndustryTrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_industry_trends, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getData runs last because it calls mPresenter, which is only created on the line before.
        setupView();
        mPresenter = new InfoPresenter(new InfoModel(), this);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Requests page pageNo with CommonConstant.PAGE_SIZE items; the result arrives in
        // updateData.
        mPresenter.getArticleList(3, pageNo, CommonConstant.PAGE_SIZE);
    }

    /**
     * 设置控件
     */
    private void setupView() {
        mList = new ArrayList<>();

        rvTrends.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TrendsAdapter(R.layout.recycler_trends, mList);
        // With no articles, the adapter shows R.layout.recycler_empty inside rvTrends.
        mAdapter.setEmptyView(R.layout.recycler_empty, rvTrends);
        rvTrends.setAdapter(mAdapter);

        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        srlTrends.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before page 1 is requested again,
                // so the reply does not get appended after old items.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it; updateData ends loading once
                // pageNo passes the total.
                pageNo++;
                getData();
            }
        }, rvTrends);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions index mList directly because the adapter was built on that
                // same list.
                jump2WebView(mList.get(position));
            }
        });
    }

    /**
     * 文章WebView
     */
    private void jump2WebView(ArticleBean.DataBean bean) {
        Intent intent = new Intent(mContext, WebViewWithShareActivity.class);
        intent.putExtra("title", "行业动态");
        // The page URL and the share URL both carry the article id as the id query parameter, on
        // different base URLs.
        intent.putExtra("url", UrlConstant.INDUSTRY_TRENDS + "?id=" + bean.getId());
        intent.putExtra("ShareBean", new ShareBean(bean.getTitle(), bean.getText(), UrlConstant.INDUSTRY_TRENDS_SHARE + "?id=" + bean.getId()));
        startActivity(intent);
    }

    @Override
    public void updateData(ArticleBean data) {
        int totalPage = data.getPage().getTotalPage();
        // Example: with totalPage 2, the reply for page 2 is appended and loading continues. The
        // reply for page 3 appends nothing and calls loadMoreEnd, which stops further load-more
        // requests.
        if (pageNo <= totalPage) {
            mList.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the spinner only while a pull-to-refresh is running, so calls after a load-more
        // change nothing.
        if (srlTrends.isRefreshing()) {
            srlTrends.setRefreshing(false);
        }
    }
}
