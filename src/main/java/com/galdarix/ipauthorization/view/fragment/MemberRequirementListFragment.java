/*
 * Shows one member's posted requirements and opens a web detail page for a tapped entry. initData
 * takes the user id from the arguments, builds the list, then asks the Demand presenter for page 1
 * of up to 100 items. Only updateMemberDemandList acts on a reply: it appends to the list the
 * adapter wraps and posts a count event on the default EventBus. The other contract callbacks take
 * no action in this screen.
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
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.bean.IpAndRequirementCountBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.DemandContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DemandModel;
import com.galdarix.ipauthorization.presenter.DemandPresenter;
import com.galdarix.ipauthorization.view.activity.RequirementDetailWebViewActivity;
import com.galdarix.ipauthorization.view.adapter.RequirementAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberRequirementListFragment extends BaseFragment<DemandContract.Presenter> implements DemandContract.View {

    /**
     * Key written by newInstance and read by initData; the two must stay in step.
     */
    private static final String USER_ID_KEY = "USER_ID_KEY";

    /**
     * The layout inflated in initView must contain a RecyclerView with id rv_ip, or binding
     * throws.
     */
    @BindView(R.id.rv_ip)
    RecyclerView rvIp;

    private String mUserId;
    private int mPageNo = 1;
    private List<DemandBean.DataBean> mList;
    private RequirementAdapter mAdapter;

    public static MemberRequirementListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(USER_ID_KEY, userId);
        MemberRequirementListFragment fragment = new MemberRequirementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_requirement_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mUserId = getArguments().getString(USER_ID_KEY);
            // The adapter and list must exist before the request goes out, because the reply
            // writes into both.
            initRecyclerView();
            mPresenter = new DemandPresenter(new DemandModel(), this);
            mPresenter.getMemberDemandList(mPageNo, 100, mUserId, 1);
        }
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        rvIp.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RequirementAdapter(R.layout.recycler_requirement, mList);
        rvIp.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2DetailActivity(position);
            }
        });
    }

    private void jump2DetailActivity(int position) {
        Intent intent = new Intent(mContext, RequirementDetailWebViewActivity.class);
        // Adapter positions index mList directly, since the adapter was created over that same
        // list.
        DemandBean.DataBean dataBean = mList.get(position);
        intent.putExtra("title", "需求详情");
        // The detail URL carries the item id as a query parameter: an id of 42 gives
        // REQUIREMENT_DETAIL followed by ?id=42.
        intent.putExtra("url", UrlConstant.REQUIREMENT_DETAIL + "?id=" + dataBean.getId());
        // Passing the whole item as an extra requires DemandBean.DataBean to be Serializable or
        // Parcelable, as only those putExtra overloads take such an object.
        intent.putExtra("DemandBean", dataBean);
        startActivity(intent);
    }

    @Override
    public void getMyDemandSuccess(DemandBean bean) {

    }

    @Override
    public void updateMemberDemandList(DemandBean bean) {
        // An empty page shows the empty layout and posts no event.
        if (bean.getData().size() == 0) {
            mAdapter.setEmptyView(R.layout.recycler_empty, rvIp);
        } else {
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            // The count sits in the second slot with false: a page of 5 posts (0, 5, false), the
            // mirror of the IP list's (n, 0, true) on the same event code.
            IpAndRequirementCountBean countBean = new IpAndRequirementCountBean(0, bean.getData().size(), false);
            EventBusEvent<IpAndRequirementCountBean> event = new EventBusEvent<>(EventBusEvent.CODE_REFRESH_MEMBER_IP_AND_REQUIREMENT, countBean);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void doComplete() {

    }

    @Override
    public void updateDemandDetail(DemandDetailBean demandDetailBean) {

    }
}
