/*
 * Shows a paged, pull-to-refresh list of disputes of one type, and lets the user end a dispute or
 * open the screen that creates one. initData reads the type from the arguments, builds the list
 * and its listeners, creates the presenter and asks for page 1. The presenter reports back through
 * updateList, deleteSuccess and finishRefresh. pageNo and mList are shared by refresh, load-more
 * and those callbacks.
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
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.DisputeContract;
import com.galdarix.ipauthorization.model.DisputeModel;
import com.galdarix.ipauthorization.presenter.DisputePresenter;
import com.galdarix.ipauthorization.view.activity.CreateDisputeActivity;
import com.galdarix.ipauthorization.view.adapter.DisputeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisputeFragment extends BaseFragment<DisputeContract.Presenter> implements DisputeContract.View {

    private static final String TYPE_KEY = "TYPE_KEY";

    @BindView(R.id.rv_dispute)
    RecyclerView rvDispute;
    @BindView(R.id.srl_dispute)
    SwipeRefreshLayout srlDispute;

    private DisputeAdapter mAdapter;
    private List<DisputeBean.DataBean> mList;
    /**
     * Type sent with every list request; DealFragment creates this page with 0.
     */
    private int mType;
    /**
     * One-based number of the last page requested.
     */
    private int pageNo = 1;

    public static DisputeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY,type);
        DisputeFragment disputeFragment = new DisputeFragment();
        disputeFragment.setArguments(bundle);
        return disputeFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dispute,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments nothing is set up: there is no adapter, presenter or request, so the
        // list stays blank.
        if (getArguments()!=null){
            mType = getArguments().getInt(TYPE_KEY);
            // Runs before the presenter is made, so mList and mAdapter exist before any answer
            // reaches updateList.
            setupView();
            pageNo = 1;
            mPresenter = new DisputePresenter(new DisputeModel(),this);
            getData();
        }
    }

    private void getData() {
        mPresenter.getDisputeList(pageNo,CommonConstant.PAGE_SIZE,mType);
    }

    private void setupView() {
        rvDispute.setLayoutManager(new LinearLayoutManager(mContext));
        mList = new ArrayList<>();
        mAdapter = new DisputeAdapter(R.layout.recycler_dispute,mList);
        // The adapter shows this layout while mList has no rows.
        mAdapter.setEmptyView(R.layout.recycler_empty,rvDispute);
        rvDispute.setAdapter(mAdapter);
        initListener();
        // 发起纠纷
        getView().findViewById(R.id.tv_create_dispute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CreateDisputeActivity.class));
            }
        });
    }

    private void initListener() {
        srlDispute.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows on screen at once and starts again from page 1; finishRefresh
                // stops the spinner when the presenter reports.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves ahead before the request, and updateList compares it with
                // totalPage to decide whether that page still exists.
                pageNo ++;
                getData();
            }
        },rvDispute);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                doDelete(position);
            }
        });

    }

    /**
     * The position is final, so the dialog's callback acts on the tapped row. The row leaves the
     * list only when the presenter calls deleteSuccess with that same position.
     */
    private void doDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定结束该纠纷吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteDispute(mList.get(position).getId(),position);
                    }
                }).setNegativeButton("取消",null);
        builder.show();
    }


    @Override
    public void updateList(DisputeBean dispute) {
        // With totalPage 3, pages 1 to 3 are appended and each load-more completes. A request for
        // page 4 appends nothing and calls loadMoreEnd, marking the list as fully loaded.
        int totalPage = dispute.getPage().getTotalPage();
        if (pageNo<=totalPage){
            mList.addAll(dispute.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // notifyDataSetChanged after notifyItemRemoved also redraws the rows below, whose
        // positions shifted by one.
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCooperationList(List<IpDealBean.DataBean> cooperationList) {

    }

    @Override
    public void closeSelf() {

    }

    @Override
    public void finishRefresh() {
        srlDispute.setRefreshing(false);
    }
}
