/*
 * Hosts five deal-status pages in a ViewPager that two SlidingTabLayouts share: one shows status
 * names and the other shows counts. The type argument, 0 or 1, decides which kind of
 * SubDealListFragment every page gets and which dashboard counters fill the count tabs. initData
 * reads the type and builds the tabs and pages, then creates DashboardPresenter and requests
 * dashboard data. updateDashboardData rebinds the count tabs with fresh numbers, and the event
 * codes CODE_REFRESH_DEAL_LIST and 2 request the counts again.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.contract.DashboardContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DashboardModel;
import com.galdarix.ipauthorization.presenter.DashboardPresenter;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubDealFragment extends BaseFragment<DashboardContract.Presenter> implements DashboardContract.View {

    @BindView(R.id.stl_number)
    SlidingTabLayout stlNumber;
    @BindView(R.id.stl_text)
    SlidingTabLayout stlText;
    @BindView(R.id.vp_deal)
    ViewPager vpDeal;
    private CommonViewPagerAdapter mAdapter;
    private List<Fragment> mFragmentList;
    /**
     * The count tabs show "0" until the first dashboard response; each response replaces this
     * array with a new one.
     */
    private String[] mNumberTitles = {"0", "0", "0", "0", "0"};
    /**
     * Tab names, in the same order as the pages and the count array.
     */
    private String[] mTextTitles = {"全部", "洽谈中", "合作中", "未达成", "已完结"};
    /**
     * Stays 0 when no arguments are given.
     */
    private int mType = 0;
    /**
     * Status codes passed to each page; their values match the tab order, from 0 to 4.
     */
    public static final int DEMAND_TYPE_ALL = 0;
    public static final int DEMAND_TYPE_TALKING = 1;
    public static final int DEMAND_TYPE_IN_COOPERATION = 2;
    public static final int DEMAND_TYPE_UN_COOPERATION = 3;
    public static final int DEMAND_TYPE_COMPLETE = 4;

    /**
     * Stores the type under the "type" key, which initData reads.
     */
    public static SubDealFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SubDealFragment deal = new SubDealFragment();
        deal.setArguments(args);
        return deal;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        setupDealData();
    }

    private void setupDealData() {
        // The tabs and pager are built before the presenter exists, so updateDashboardData finds
        // vpDeal and mAdapter set.
        initTabLayout();
        mPresenter = new DashboardPresenter(new DashboardModel(), this);
        mPresenter.getDashboardData();
    }

    private void initTabLayout() {
        mFragmentList = new ArrayList<>();
        // Both types list the pages in the order of mTextTitles and the counts.
        if (mType == 0) {
            mFragmentList.add(SubDealListFragment.newInstance(0, DEMAND_TYPE_ALL));
            mFragmentList.add(SubDealListFragment.newInstance(0, DEMAND_TYPE_TALKING));
            mFragmentList.add(SubDealListFragment.newInstance(0, DEMAND_TYPE_IN_COOPERATION));
            mFragmentList.add(SubDealListFragment.newInstance(0, DEMAND_TYPE_UN_COOPERATION));
            mFragmentList.add(SubDealListFragment.newInstance(0, DEMAND_TYPE_COMPLETE));
        } else if (mType == 1) {
            mFragmentList.add(SubDealListFragment.newInstance(1, DEMAND_TYPE_ALL));
            mFragmentList.add(SubDealListFragment.newInstance(1, DEMAND_TYPE_TALKING));
            mFragmentList.add(SubDealListFragment.newInstance(1, DEMAND_TYPE_IN_COOPERATION));
            mFragmentList.add(SubDealListFragment.newInstance(1, DEMAND_TYPE_UN_COOPERATION));
            mFragmentList.add(SubDealListFragment.newInstance(1, DEMAND_TYPE_COMPLETE));
        }
        // If mType is neither 0 nor 1, the page list stays empty and the pager has no pages.
        mAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), mFragmentList);

        vpDeal.setAdapter(mAdapter);
        // The offscreen limit equals the page count (5), so every page stays alive and keeps its
        // loaded list while the user switches tabs.
        vpDeal.setOffscreenPageLimit(mAdapter.getCount());
        vpDeal.setCurrentItem(stlText.getCurrentTab());
        // Both tab layouts are bound to the same pager so they move together; each title array
        // must have one entry per page.
        stlText.setViewPager(vpDeal, mTextTitles);
        stlNumber.setViewPager(vpDeal, mNumberTitles);
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        switch (event.getCode()) {
            case EventBusEvent.CODE_REFRESH_DEAL_LIST:
                mPresenter.getDashboardData();
                break;
            // Event code 2 triggers the same count reload as a list refresh.
            case 2:
                mPresenter.getDashboardData();
                break;
        }
    }

    @Override
    public void updateDashboardData(DashboardBean.DataBean bean) {
        // Returns early if the views or the adapter are not in place yet.
        if (vpDeal == null || mAdapter == null) return;
        if (mType == 0) {
            // Counts follow tab order: total, talking, doing, cancelled, finished. Type 1 uses the
            // Inverse versions of the same counters.
            mNumberTitles = new String[]{
                    String.valueOf(bean.getTotalCooperation()),
                    String.valueOf(bean.getTalkingCooperation()),
                    String.valueOf(bean.getDoingCooperation()),
                    String.valueOf(bean.getCancelCooperation()),
                    String.valueOf(bean.getFinishCooperation())
            };
        } else if (mType == 1) {
            mNumberTitles = new String[]{
                    String.valueOf(bean.getTotalCooperationInverse()),
                    String.valueOf(bean.getTalkingCooperationInverse()),
                    String.valueOf(bean.getDoingCooperationInverse()),
                    String.valueOf(bean.getCancelCooperationInverse()),
                    String.valueOf(bean.getFinishCooperationInverse())
            };
        }
        // Rebinding the count tabs with the new array is what updates the numbers shown.
        stlNumber.setViewPager(vpDeal, mNumberTitles);

    }
}
