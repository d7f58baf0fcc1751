/*
 * Shows one type of message as a paged list with pull-to-refresh and load-more. initData reads the
 * type from the arguments, builds the list and adapter, creates a MsgPresenter and asks for page
 * 1. The presenter answers through updateList and finishRefresh. A refresh resets pageNo to 1 and
 * load-more increments it, and updateList appends a page only while pageNo is within the total
 * page count. Tapping a row opens MsgDetailActivity with that row's id and the type.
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
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.MsgContract;
import com.galdarix.ipauthorization.model.MsgModel;
import com.galdarix.ipauthorization.presenter.MsgPresenter;
import com.galdarix.ipauthorization.view.activity.MsgDetailActivity;
import com.galdarix.ipauthorization.view.adapter.MsgAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgListFragment extends BaseFragment<MsgContract.Presenter> implements
        MsgContract.View {

    /**
     * 消息类型
     */
    private int mFlag = 1;

    /**
     * Argument key under which newInstance stores the type and initData reads it back. getInt
     * yields 0 if the key is absent, even though mFlag starts at 1.
     */
    private static final String FLAG_KEY = "TYPE_KEY";



    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srlMsg;


    private MsgAdapter mAdapter;
    private List<MsgBean.DataBean> mList;

    /**
     * Page currently requested, starting at 1. It is sent to the presenter with
     * CommonConstant.PAGE_SIZE and compared with the total page count in updateList.
     */
    private int pageNo = 1;

    /**
     * The type travels in the arguments. Without arguments initData does nothing, so no list is
     * set up and no request is made.
     */
    public static MsgListFragment newInstance(int flag){
        Bundle args = new Bundle();
        args.putInt(FLAG_KEY,flag);
        MsgListFragment fragment = new MsgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_list,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取类型
        if(getArguments() != null){
            mFlag = getArguments().getInt(FLAG_KEY);
            // setupView runs before the presenter is created and before the first request, so
            // mList and mAdapter exist by the time updateList can be called.
            setupView();
            //初始化Presenter
            mPresenter = new MsgPresenter(new MsgModel(),this);
            //初始化请求
            pageNo = 1;
            getData();
        }
    }

    private void getData(){
        mPresenter.getMsgList(mFlag,pageNo,CommonConstant.PAGE_SIZE);
    }
    private void setupView(){
        // mList is handed to the adapter. Later additions go through mList, followed by a notify
        // call on the adapter.
        mList = new ArrayList<>();
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MsgAdapter(R.layout.recycler_msg,mList,mFlag);
        mAdapter.setEmptyView(R.layout.recycler_empty,rvMsg);
        rvMsg.setAdapter(mAdapter);
        //初始化监听器
        initListener();
    }

    private  void initListener(){
        //刷新监听器
        srlMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request so page 1 does not append to old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                //从第一页重新加载
                pageNo = 1;
                getData();
            }
        });
        // Each load-more request advances pageNo by one before fetching. With 3 total pages, the
        // request for page 4 reaches updateList, which then calls loadMoreEnd instead of
        // appending.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo ++;
                getData();
            }
        },rvMsg);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2DetailActivity(position);
            }
        });
    }

    /**
     * 跳转到消息详情界面
     * @param position
     */
    private void jump2DetailActivity(int position){
        Intent intent = new Intent(mContext,MsgDetailActivity.class);
        // position indexes mList directly, so this relies on mList matching the adapter's rows.
        intent.putExtra("id",mList.get(position).getId());
        intent.putExtra("flag",mFlag);
        startActivity(intent);
    }

    @Override
    public void closeSelf() {

    }

    @Override
    public void updateList(MsgBean bean) {
        // Example: with totalPage 2 and pageNo 2, the page's rows are appended and
        // loadMoreComplete is called. With pageNo 3, loadMoreEnd is called and the returned data
        // is not added.
        int totalPage = bean.getPage().getTotalPage();
        if(pageNo <= totalPage){
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void updateDetail(MsgDetailBean.DataBean bean) {

    }

    @Override
    public void updateMsgStateSuccess() {

    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void finishRefresh() {
        // Called when a request finishes. The spinner is only stopped if a pull-to-refresh had
        // started it.
        if(srlMsg.isRefreshing()){
            srlMsg.setRefreshing(false);
        }
    }
}
