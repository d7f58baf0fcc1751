/*
 * Shows a paged, pull-to-refresh list of the logged-in user's IP entries filtered by one state,
 * and opens an edit screen or a detail page when an entry is tapped. initData builds the list and
 * presenter, then loads page 1 only if a user is logged in; otherwise it opens the login screen.
 * Pull-to-refresh, load-more and the refresh event all go through getData using the shared pageNo
 * counter. The presenter answers through updateData and finishRefresh.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.MyIpContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.MyIpModel;
import com.galdarix.ipauthorization.presenter.MyIpPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.EditIpActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MyIpInfoActivity;
import com.galdarix.ipauthorization.view.adapter.MyIpAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyIpListFragment extends BaseFragment<MyIpContract.Presenter> implements MyIpContract.View {

    /**
     * Argument key under which newInstance stores the state filter that initData reads back.
     */
    private static final String IP_STATE_KEY = "IP_STATE_KEY";
    /**
     * Intent extra keys used when launching the edit and detail screens.
     */
    public static final String KEY_CUR_IP_ID = "CURRENT_IP_ID";
    public static final String KEY_CUR_IP_NAME = "CURRENT_IP_NAME";
    public static final String KEY_CUR_IP_URL = "CUR_IP_URL";

    /**
     * State filter sent with every list request; it stays 1 until initData reads the argument.
     */
    private int mIpState = 1;

    @BindView(R.id.rv_ip)
    RecyclerView rvIp;
    @BindView(R.id.srl_ip)
    SwipeRefreshLayout srlIp;
    private MyIpAdapter mAdapter;
    private List<IpBean.DataBean> mList;

    /**
     * 1-based page index of the next request; reset to 1 on refresh and incremented by load-more.
     */
    private int pageNo = 1;

    /**
     * Stores the state filter in the arguments. initData sets nothing up without arguments, so
     * create the fragment this way.
     */
    public static MyIpListFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt(IP_STATE_KEY, state);
        MyIpListFragment fragment = new MyIpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_ip_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no arguments this whole block is skipped, and the list, adapter and presenter stay
        // null.
        if (getArguments() != null) {
            // setupView runs before the first request so that mList and mAdapter exist when
            // results arrive in updateData.
            setupView();
            mIpState = getArguments().getInt(IP_STATE_KEY);
            mPresenter = new MyIpPresenter(new MyIpModel(), this);
            if (CommonUtils.hasLogin()) {
                pageNo = 1;
                getData();
            } else {
                // Not logged in: no request is made and the login screen is opened instead.
                doJump(LoginActivity.class);
            }
        }
    }

    /**
     * Asks for page pageNo of PAGE_SIZE entries for the current user id and mIpState; the
     * presenter replies through updateData and finishRefresh.
     */
    private void getData() {
        mPresenter.getMyIpList(pageNo, CommonConstant.PAGE_SIZE, CommonUtils.getUserInfo().getId(), mIpState);
    }

    private void setupView(){
        rvIp.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mAdapter = new MyIpAdapter(R.layout.recycler_my_ip, mList);
        mAdapter.setEmptyView(R.layout.recycler_empty, rvIp);
        rvIp.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        srlIp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The size is read before clearing so the adapter is told how many rows were
                // removed, which keeps it in step with the emptied list.
                int size = mList.size();
                mList.clear();
                mAdapter.notifyItemRangeRemoved(0, size);
                pageNo = 1;
                getData();
                // Besides reloading this list, posts an event asking the dashboard to refresh too.
                EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting; updateData compares it with the total page
                // count to decide when the list has ended.
                ++pageNo;
                getData();
            }
        }, rvIp);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the list holds no entries.
                if (mList.size() == 0) {
                    return;
                }

                IpBean.DataBean dataBean = mList.get(position);
                // An entry without a state object cannot be routed, so a toast is shown and
                // nothing opens.
                if (dataBean.getIpStateVO() == null) {
                    ToastUtils.showLong("IP状态错误");
                    return;
                }
                // IP状态值为0时进入编辑页，否则打开网页详情
                if (Integer.parseInt(dataBean.getIpStateVO().getValue()) == 0) {
                    jump2EditIpActivity(position);
                } else {
                    // The detail URL carries the entry id and the current token as query
                    // parameters, in the form IP_INFO?id=<id>&token=<token>.
                    String url = UrlConstant.IP_INFO + "?id=" + dataBean.getId() + "&token=" + CommonUtils.getToken();
                    jump2WebView(dataBean.getName(), url, dataBean.getIpStateVO().getValue(), dataBean.getId());
                }
            }
        });
    }

    /**
     * Opens MyIpInfoActivity with the entry name, page URL and id as extras under the KEY_CUR_IP_*
     * keys.
     */
    private void jump2WebView(String ipName, String url, String ipState, String id) {
        Intent intent = new Intent(mContext, MyIpInfoActivity.class);
        intent.putExtra(KEY_CUR_IP_NAME, ipName);
        intent.putExtra(KEY_CUR_IP_URL, url);
        intent.putExtra(KEY_CUR_IP_ID, id);
        startActivity(intent);
    }

    /**
     * Opens the edit screen for the entry at position, passing its id and name.
     */
    private void jump2EditIpActivity(int position) {
        Intent intent = new Intent(mContext, EditIpActivity.class);
        intent.putExtra(KEY_CUR_IP_ID, mList.get(position).getId());
        intent.putExtra(KEY_CUR_IP_NAME, mList.get(position).getName());
        startActivity(intent);
    }

    private void doJump(Class targetClass) {
        startActivity(new Intent(mContext, targetClass));
    }

    /**
     * Appends the page while pageNo is within totalPage and lets load-more continue; past the last
     * page, loading is marked ended. For example, with totalPage 3, pages 1 to 3 are appended and
     * the request for page 4 ends loading.
     */
    @Override
    public void updateData(IpBean ipBean) {
        int totalPage = ipBean.getPage().getTotalPage();
        if (pageNo <= totalPage) {
            mList.addAll(ipBean.getData());
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefresh() {
        // Turns the spinner off only when it is showing, so replies to load-more requests leave it
        // alone.
        if (srlIp.isRefreshing()) {
            srlIp.setRefreshing(false);
        }
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent eventBusEvent) {
        super.handleEventOnMainThread(eventBusEvent);

        // Performs the same reset as pull-to-refresh (clear, notify, page 1, reload) but does not
        // post the dashboard event.
        if (eventBusEvent.getCode() == EventBusEvent.CODE_REFRESH_IP_LIST) {
            // 收到更新事件后重新加载当前页面
            int size = mList.size();
            mList.clear();
            mAdapter.notifyItemRangeRemoved(0, size);
            pageNo = 1;
            getData();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        // 使用懒加载
        return true;
    }
}
