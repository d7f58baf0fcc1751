/*
 * Shows one member's IP entries in a list and opens an entry's detail screen on tap. initData
 * reads the user id from the arguments, builds the list and adapter, then asks the MyIp presenter
 * for page 1 with up to 100 items. The presenter answers through updateData, which appends the
 * items and posts a count event on the default EventBus. The fragment, its adapter and that
 * callback all share mList, so adapter positions are indexes into it.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.IpAndRequirementCountBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MyIpContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.MyIpModel;
import com.galdarix.ipauthorization.presenter.MyIpPresenter;
import com.galdarix.ipauthorization.view.activity.IpDetailActivity;
import com.galdarix.ipauthorization.view.adapter.IpAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberIpListFragment extends BaseFragment<MyIpContract.Presenter> implements MyIpContract.View {

    /**
     * Bundle key shared by newInstance and initData; both must use the same string or the user id
     * is lost.
     */
    private static final String USER_ID_KEY = "USER_ID_KEY";

    @BindView(R.id.rv_ip)
    RecyclerView rvIp;

    private String mUserId;
    private int mPageNo = 1;
    private List<IpBean.DataBean> mList;
    private IpAdapter2 mAdapter;

    /**
     * Arguments survive the system recreating the fragment, which a constructor parameter would
     * not.
     */
    public static MemberIpListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(USER_ID_KEY, userId);
        MemberIpListFragment fragment = new MemberIpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ip_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments nothing is set up and no request is sent, so rvIp is left with no
        // adapter.
        if (getArguments() != null) {
            mUserId = getArguments().getString(USER_ID_KEY);
            mPresenter = new MyIpPresenter(new MyIpModel(), this);
            // The list and adapter are built before the request, so the response always finds them.
            initRecyclerView();
            mPresenter.getMyIpList(mPageNo, 100, mUserId, 1);
        }
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        rvIp.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IpAdapter2(R.layout.recycler_ip_list2, mList);
        rvIp.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2DetailActivity(position);
            }
        });
    }

    private void jump2DetailActivity(int position) {
        Intent intent = new Intent(mContext, IpDetailActivity.class);
        // position comes from the adapter, which was built on mList itself, so it indexes the
        // tapped item directly.
        IpBean.DataBean dataBean = mList.get(position);
        // The extra keys are plain strings and must match the ones the detail screen reads.
        intent.putExtra("IpId", dataBean.getId());
        intent.putExtra("UserId", dataBean.getUserId());
        intent.putExtra("AuthorName", dataBean.getMemberName());
        startActivity(intent);
    }

    @Override
    public void updateData(IpBean bean) {
        // An empty page only shows the empty layout; no event is posted, so listeners hear nothing
        // for a member with no IPs.
        if (bean.getData().size() == 0) {
            mAdapter.setEmptyView(R.layout.recycler_empty, rvIp);
        } else {
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            // The count is the size of this page alone: a page of 3 items posts (3, 0, true),
            // while the requirement list posts its count in the second slot with false.
            IpAndRequirementCountBean countBean = new IpAndRequirementCountBean(bean.getData().size(), 0, true);
            EventBusEvent<IpAndRequirementCountBean> event = new EventBusEvent<>(EventBusEvent.CODE_REFRESH_MEMBER_IP_AND_REQUIREMENT, countBean);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void finishRefresh() {

    }
}
