/*
 * Shows the user's demands, filtered by one state, as a paged list with pull-to-refresh and
 * load-more. initData builds the list, reads the state from the arguments and creates a
 * DemandPresenter. It requests page 1 only if CommonUtils.hasLogin() is true and otherwise opens
 * LoginActivity. The presenter answers through getMyDemandSuccess and doComplete. A
 * pull-to-refresh and an EventBus event with CODE_REFRESH_DEMAND_LIST both clear the list and
 * reload from page 1; only the pull-to-refresh also posts CODE_REFRESH_DASHBOARD.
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
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.DemandContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DemandModel;
import com.galdarix.ipauthorization.presenter.DemandPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandInfoActivity;
import com.galdarix.ipauthorization.view.adapter.MyDemandAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDemandListFragment extends BaseFragment<DemandContract.Presenter> implements DemandContract.View {

    private int mDemandState;

    /**
     * These keys serve twice. DEMAND_STATE_KEY names the fragment argument, and together with the
     * other three it names the extras put on the intent for MyDemandInfoActivity.
     */
    public static final String DEMAND_STATE_KEY = "DEMAND_STATE_KEY";
    public static final String DEMAND_TITLE_KEY = "DEMAND_TITLE_KEY";
    public static final String DEMAND_ID_KEY = "DEMAND_ID_KEY";
    public static final String DEMAND_INFO_URL = "DEMAND_INFO_URL";

    @BindView(R.id.rv_ip)
    RecyclerView rvIp;
    @BindView(R.id.srl_ip)
    SwipeRefreshLayout srlIp;

    /**
     * Page sent with the next request. It is reset to 1 on refresh or reload and incremented by
     * load-more.
     */
    private int pageNo = 1;
    private MyDemandAdapter mAdapter;
    private List<DemandBean.DataBean> mList;

    //创建实例
    public static MyDemandListFragment newInstance(int state){
        Bundle args = new Bundle();
        args.putInt(DEMAND_STATE_KEY,state);
        MyDemandListFragment fragment = new MyDemandListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_ip_list,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(getArguments()!= null){
            // setupView runs here before mDemandState is read, and nothing in setupView uses the
            // state.
            setupView();
            mDemandState = getArguments().getInt(DEMAND_STATE_KEY);
            mPresenter = new DemandPresenter(new DemandModel(),this);
            if(CommonUtils.hasLogin()){
                pageNo = 1;
                getData();
            }else{
                // When not logged in no request is made. The list stays empty until a
                // pull-to-refresh or a CODE_REFRESH_DEMAND_LIST event calls getData.
                doJump(LoginActivity.class);
            }
        }
    }

    private void setupView(){
        rvIp.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mAdapter = new MyDemandAdapter(R.layout.layout_my_demand_item,mList);
        mAdapter.setEmptyView(R.layout.recycler_empty,rvIp);
        rvIp.setAdapter(mAdapter);
        initListener();
    }

    private void initListener(){
        srlIp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The size is read before clear() so notifyItemRangeRemoved reports the rows that
                // existed. For example, 10 rows gives notifyItemRangeRemoved(0, 10), while reading
                // the size after clear() would give 0.
                int size = mList.size();
                mList.clear();
                mAdapter.notifyItemRangeRemoved(0,size);
                pageNo = 1;
                getData();
                // The dashboard event is posted on every pull-to-refresh, after the reload request
                // has been sent.
                EventBus.getDefault().post(new EventBusEvent<Void>(EventBusEvent.CODE_REFRESH_DASHBOARD,null));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo ++ ;
                getData();
            }
        },rvIp);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early on an empty list so that mList is not indexed by position.
                if(mList.size() == 0)return;
                DemandBean.DataBean dataBean = mList.get(position);
                goToInfoActivity(dataBean);
            }
        });
    }

    /**
     * 跳转我的需求详情
     * @param dataBean
     */
    private void goToInfoActivity(DemandBean.DataBean dataBean){
        Intent intent = new Intent(getContext(), MyDemandInfoActivity.class);
        intent.putExtra(MyDemandListFragment.DEMAND_TITLE_KEY,dataBean.getTitle());
        intent.putExtra(MyDemandListFragment.DEMAND_STATE_KEY,dataBean.getCheckState());
        intent.putExtra(DEMAND_ID_KEY,dataBean.getId());
        // The detail URL is UrlConstant.MY_DEMAND_DETAIL with the row id appended as the id query
        // parameter.
        intent.putExtra(DEMAND_INFO_URL
                ,UrlConstant.MY_DEMAND_DETAIL + "?id="+dataBean.getId());
        startActivity(intent);
    }

    private void getData(){
        // A state of -2 sends null as the state argument. Any other value is sent as given,
        // including 0 when the argument was absent.
        if(mDemandState == -2){
            mPresenter.getMyDemandList(pageNo,CommonConstant.PAGE_SIZE,null);
        }else{
            mPresenter.getMyDemandList(pageNo,CommonConstant.PAGE_SIZE,mDemandState);
        }
    }

    private void doJump(Class clazz){
        Intent intent = new Intent(mContext,clazz);
        startActivity(intent);
    }

    @Override
    public void doComplete() {
        if(srlIp.isRefreshing()){
            srlIp.setRefreshing(false);
        }
    }

    @Override
    public void getMyDemandSuccess(DemandBean bean) {
        int totalPage = bean.getPage().getTotalPage();
        // With totalPage 0, page 1 already takes the loadMoreEnd branch and nothing is appended.
        if(pageNo <= totalPage){
            mList.addAll(bean.getData());
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void updateDemandDetail(DemandDetailBean bean) {

    }

    @Override
    public void updateMemberDemandList(DemandBean bean) {

    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        // The base handling runs first for every event. This class then reacts only to
        // CODE_REFRESH_DEMAND_LIST.
        super.handleEventOnMainThread(event);
        // Same reset and reload as the pull-to-refresh listener, but without posting
        // CODE_REFRESH_DASHBOARD.
        if(event.getCode() == EventBusEvent.CODE_REFRESH_DEMAND_LIST){
            int size = mList.size();
            mList.clear();
            mAdapter.notifyItemRangeRemoved(0,size);
            pageNo = 1;
            getData();
        }
    }
}
