/*
 * Shows a paged, pull-to-refresh list of success-case articles and opens a selected case in a web
 * view with share data. initData builds the RecyclerView and its listeners, then creates the
 * presenter, then requests page 1. The presenter answers through updateData and finishRefresh.
 * mList is the same list object the adapter displays, so the screen changes by clearing or
 * appending to it and then notifying the adapter. pageNo is the page the next request asks for.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.DemoContract;
import com.galdarix.ipauthorization.model.DemoModel;
import com.galdarix.ipauthorization.presenter.DemoPresenter;
import com.galdarix.ipauthorization.view.adapter.CaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成功案例列表
 */
public class CaseListActivity extends BaseActivity<DemoContract.Presenter> implements DemoContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_demo)
    RecyclerView rvDemo;
    @BindView(R.id.srl_demo)
    SwipeRefreshLayout srlDemo;

    /**
     * Backing list handed to the adapter in initRecyclerView; it must stay the same object,
     * because the adapter reads it directly.
     */
    private List<ArticleBean.DataBean> mList;
    private CaseAdapter mAdapter;
    /**
     * 1-based page number of the latest request; refresh resets it to 1 and load-more increments
     * it before asking.
     */
    private int pageNo = 1;
    /**
     * Sent unchanged as the first argument of getDemoList on every request.
     */
    private int type = 1;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_case_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // Created after initView so the adapter and listeners exist, and before getData, which
        // calls through mPresenter.
        mPresenter = new DemoPresenter(new DemoModel(), this);
        getData();
    }

    private void getData() {
        this.mPresenter.getDemoList(type, pageNo, CommonConstant.PAGE_SIZE);
    }

    private void initView() {
        this.tvTitle.setText("成功案例");
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        srlDemo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the rows before requesting keeps old pages from
                // staying above the fresh page 1.
                pageNo = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if it turns out to be past the last
                // page, updateData ends loading but does not roll pageNo back.
                pageNo++;
                getData();
            }
        }, rvDemo);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, since mList is the adapter's own data.
                ArticleBean.DataBean dataBean = mList.get(position);
                jump2WebView(dataBean);
            }
        });

    }

    private void jump2WebView(ArticleBean.DataBean dataBean) {
        Intent intent = new Intent(this, WebViewWithShareActivity.class);
        intent.putExtra("title", "成功案例");
        // Both the page URL and the share URL carry the case id as an "id" query parameter.
        intent.putExtra("url", UrlConstant.SUCCESS_CASE + "?id=" + dataBean.getId());
        intent.putExtra("ShareBean", new ShareBean(dataBean.getTitle(), dataBean.getText(), UrlConstant.SUCCESS_CASE_SHARE + "?id=" + dataBean.getId()));
        startActivity(intent);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        rvDemo.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CaseAdapter(R.layout.recycler_list_ip, mList);
        // The adapter shows this layout whenever mList is empty, for example right after a refresh
        // clears it.
        mAdapter.setEmptyView(R.layout.recycler_empty, rvDemo);
        rvDemo.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void finishRefresh() {
        // Stops the spinner only when a swipe refresh is running, so a call after the first load
        // or a load-more does nothing.
        if (srlDemo.isRefreshing()) srlDemo.setRefreshing(false);
    }

    @Override
    public void updateData(ArticleBean bean) {
        // Example: with totalPage 3, the reply for page 3 is appended and load-more is marked
        // complete, while a reply for page 4 appends nothing and calls loadMoreEnd to tell the
        // adapter there is no more to load. A totalPage of 0 ends loading even for page 1.
        if (this.pageNo <= bean.getPage().getTotalPage()) {
            this.mList.addAll(bean.getData());
            this.mAdapter.notifyDataSetChanged();
            this.mAdapter.loadMoreComplete();
        } else {
            this.mAdapter.loadMoreEnd();
        }
    }
}
