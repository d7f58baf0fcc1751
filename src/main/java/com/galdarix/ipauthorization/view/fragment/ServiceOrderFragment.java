/*
 * Hosts five order-status pages for one user role in a ViewPager, with two tab strips bound to it:
 * one shows text labels and one shows counts. mType comes from the arguments and picks the label
 * set, the statistics request and the type passed to every sub page; each page gets its index as
 * its status. The counts start at "0" and are replaced when the presenter calls back with
 * statistics, which rebinds the number strip. Event bus events with the handled codes ask for the
 * statistics again. The list, detail and operation callbacks of the shared contract do nothing
 * here.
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
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.contract.ServiceOrderContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.ServiceOrderModel;
import com.galdarix.ipauthorization.presenter.ServiceOrderPresenter;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 此界面进入的类型有服务需求者服务提供商
 * 类型：0为服务需求者，1为服务提供商
 */
public class ServiceOrderFragment extends BaseFragment<ServiceOrderContract.Presenter> implements ServiceOrderContract.View {

    /**
     * Argument key that newInstance writes and initData reads.
     */
    private static final String TYPE_KEY="TYPE_KEY";

    private List<Fragment> mFragmentList;
    private CommonViewPagerAdapter mAdapter;
    private int mType;
    /**
     * One count per page. Its length of five sets how many sub pages initTabLayout creates.
     */
    private String[] mNumberTitles = new String[]{"0","0","0","0","0"};
    private String [] mTextTitles;

    @BindView(R.id.stl_number)
    SlidingTabLayout stlNumber;
    @BindView(R.id.stl_text)
    SlidingTabLayout stlText;
    @BindView(R.id.vp_deal)
    ViewPager vpDeal;


    public ServiceOrderFragment() {
        // Required empty public constructor
    }

    public static ServiceOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY,type);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
    fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments()!=null){
            // mType must be read before initTabLayout, because the page types and label set depend
            // on it.
            mType = getArguments().getInt(TYPE_KEY);
            mPresenter = new ServiceOrderPresenter(new ServiceOrderModel(),this);

            initTabLayout();
            getDataByUserType();
        }
    }

    private void initTabLayout() {
        mFragmentList = new ArrayList<>();
        // i runs from 0 to 4 and becomes each page's status, so page i lists orders of status
        // index i.
        for (int i = 0; i < mNumberTitles.length; i++) {
            mFragmentList.add(ServiceOrderSubFragment.newInstance(mType,i));
        }
        mAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        vpDeal.setAdapter(mAdapter);
        // A limit equal to the page count (5) keeps every page alive while swiping, so each page
        // loads once and keeps receiving events.
        vpDeal.setOffscreenPageLimit(mAdapter.getCount());
        vpDeal.setCurrentItem(stlText.getCurrentTab());

        switch (mType){
            case 0:
                mTextTitles = new String[]{"\u5168\u90e8", "\u5f85\u4ed8\u6b3e", "\u5f85\u5b8c\u6210", "\u5df2\u5b8c\u6210","\u5df2\u53d6\u6d88"};
                break;
            case 1:
                mTextTitles = new String[]{"\u5168\u90e8","\u5f85\u63a5\u5355","\u5f85\u4ed8\u6b3e","\u5f85\u5b8c\u6210","\u5df2\u5b8c\u6210"};
                break;
        }
        // Both strips drive the same pager. Each title array has five entries, matching the page
        // count.
        stlText.setViewPager(vpDeal, mTextTitles);
        stlNumber.setViewPager(vpDeal, mNumberTitles);
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // All three codes re-request the role's statistics, which refreshes the counts on the
        // number strip.
        switch (event.getCode()){
            case 2:
                getDataByUserType();
                break;
            case EventBusEvent.CODE_REFRESH_SERVICE_ORDER_LIST:
                getDataByUserType();
                break;
            case EventBusEvent.CODE_REFRESH_SERVICE_ORDER_STATIC_DATA:
                getDataByUserType();
                break;
            default:
                break;
        }

    }

    /**
     * Role 0 asks for demander statistics and role 1 for provider statistics. Any other value
     * requests nothing.
     */
    private void getDataByUserType() {
        switch (mType) {
            case 0:
                mPresenter.getServiceDemanderStatisticsData();
                break;
            case 1:
                mPresenter.getServiceProviderStatisticsData();
                break;
        }
    }

    /*******************服务需求者********************/
    @Override
    public void updateServiceDemanderStatisticsData(ServiceDemanderStatisticsBean.DataBean bean) {
        // Skips results that arrive while the pager or its adapter is not set up.
        if (vpDeal==null||mAdapter==null)
            return;
        // The five counts follow the page order, so count i sits above page i.
        mNumberTitles = new String[]{String.valueOf(bean.getTotalCooperationCopyright()),
                String.valueOf(bean.getUnpayCooperationCopyright()), String.valueOf(bean.getUnFinishCooperationCopyright()),
                String.valueOf(bean.getFinishCooperationCopyright()), String.valueOf(bean.getCancelCooperationCopyright())};
        // Rebinding with the new array is what updates the shown counts.
        stlNumber.setViewPager(vpDeal, mNumberTitles);
    }

    /*******************服务提供商********************/
    @Override
    public void updateServiceProviderStatisticsData(ServiceProviderStatisticsBean.DataBean bean) {
        if (vpDeal==null||mAdapter==null)
            return;
        // Same index order as the role-1 pages, so count i labels page i.
        mNumberTitles = new String[]{String.valueOf(bean.getTotalCooperationCopyrightProvider()),
                String.valueOf(bean.getUnAcceptCooperationCopyrightProvider()), String.valueOf(bean.getUnpayCooperationCopyrightProvider()),
                String.valueOf(bean.getUnFinishCooperationCopyrightProvider()), String.valueOf(bean.getFinishCooperationCopyrightProvider())};
        stlNumber.setViewPager(vpDeal, mNumberTitles);
    }

    /**
     * This screen shows only statistics, so the list, detail, operation and refresh callbacks are
     * left empty.
     */
    @Override
    public void updateList(ServiceOrderBean bean) {
    }

    @Override
    public void updateDetail(ServiceOrderDetailBean.DataBean bean) {
    }

    @Override
    public void operateComplete() {
    }

    @Override
    public void finishRefresh() {
    }
}
