/*
 * Shows platform notices as a paged, pull-to-refresh list and opens a shareable web page for a
 * tapped notice. initData builds the list and presenter and loads page 1 with no preconditions.
 * Refresh resets pageNo to 1 and load-more increments it, and both go through getData. The
 * presenter replies through updateData, which appends and redraws, and finishRefresh, which stops
 * the spinner.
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
import com.galdarix.ipauthorization.view.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformNoticeFragment extends BaseFragment<InfoContract.Presenter> implements InfoContract.View{

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;

    private List<ArticleBean.DataBean> mList;
    private NoticeAdapter mAdapter;

    private int pageNo = 1;

    public static PlatformNoticeFragment newInstance() {

        // The arguments bundle stays empty, and nothing is read back from it.
        Bundle args = new Bundle();

        PlatformNoticeFragment fragment = new PlatformNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_platform_notice, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupView();

        // The presenter must be assigned before getData, which calls into it.
        mPresenter = new InfoPresenter(new InfoModel(), this);

        getData();
    }

    /**
     * Requests page pageNo of PAGE_SIZE articles; the leading 2 is passed to getArticleList as a
     * fixed first argument.
     */
    private void getData() {
        mPresenter.getArticleList(2, pageNo, CommonConstant.PAGE_SIZE);
    }

    private void setupView(){
        mList = new ArrayList<>();
        rvNotice.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NoticeAdapter(R.layout.recycler_notice, mList);
        mAdapter.setEmptyView(R.layout.recycler_empty, rvNotice);
        rvNotice.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and redraws at once so old notices disappear before the reload,
                // then starts again from page 1.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page; updateData ends loading once pageNo goes past the total
                // page count.
                ++pageNo;
                getData();
            }
        }, rvNotice);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2WebView(mList.get(position));
            }
        });
    }

    /**
     * Passes a fixed title, a detail URL with the notice id, and a ShareBean built from the title,
     * the text and a share URL with the same id. They use the extra keys "title", "url" and
     * "ShareBean".
     */
    private void jump2WebView(ArticleBean.DataBean articleBean) {
        Intent intent = new Intent(mContext, WebViewWithShareActivity.class);
        intent.putExtra("title", "平台公告");
        intent.putExtra("url", UrlConstant.PLATFORM_NOTICE + "?id=" + articleBean.getId());
        intent.putExtra("ShareBean", new ShareBean(articleBean.getTitle(), articleBean.getText(), UrlConstant.PLATFORM_NOTICE_SHARE + "?id=" + articleBean.getId()));
        startActivity(intent);
    }

    @Override
    public void updateData(ArticleBean beanResult) {
        int totalPage = beanResult.getPage().getTotalPage();
        if (pageNo <= totalPage) {
            mList.addAll(beanResult.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the spinner only if it is on, so load-more replies do not affect it.
        if (srlNotice.isRefreshing()) {
            srlNotice.setRefreshing(false);
        }
    }
}
