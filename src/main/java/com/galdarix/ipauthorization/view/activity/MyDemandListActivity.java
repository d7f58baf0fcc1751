/*
 * Shows the user's demands on four tab pages, each a MyDemandListFragment filtered by one state
 * code, under two sliding tab strips that share one ViewPager: one strip carries fixed text labels
 * and the other carries counts. initData builds the pages first, then creates a DashboardPresenter
 * and requests the counts. The presenter answers through updateDashboardData, which rebinds the
 * count strip with fresh titles. A CODE_REFRESH_DASHBOARD event on the main thread requests the
 * counts again, so the numbers follow changes posted from other screens.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.contract.DashboardContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DashboardModel;
import com.galdarix.ipauthorization.presenter.DashboardPresenter;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;
import com.galdarix.ipauthorization.view.fragment.MyDemandListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDemandListActivity extends BaseActivity implements DashboardContract.View {
    /**
     * State codes handed to each page's fragment. The page order in initTabLayout (all, checking,
     * passed, failed) must match the order of mTextTitles and of the counts built in
     * updateDashboardData, because both strips index the same pager.
     */
    public static final int REQUEST_DEMAND_STATE_ALL = -2;
    public static final int REQUEST_DEMAND_STATE_CHECKING = 0;
    public static final int REQUEST_DEMAND_STATE_CHECKPASS = 1;
    public static final int REQUEST_DEMAND_STATE_UNPASS = -1;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.vp_copyright)
    ViewPager vpCopyright;
    @BindView(R.id.stl_number)
    SlidingTabLayout stlNumber;
    @BindView(R.id.stl_text)
    SlidingTabLayout stlText;
    private List<Fragment> mFragmentList;
    private CommonViewPagerAdapter mAdapter;
    private DashboardContract.Presenter mDashboardPresenter;

    /**
     * Placeholder counts, one per page, kept only until the first updateDashboardData replaces the
     * array.
     */
    private String[] mNumberTitles = new String[]{"0", "0", "0", "0"};
    private String[] mTextTitles = new String[]{"全部", "审核中", "已通过", "未通过"};


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_demand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupData();
    }

    private void setupData() {
        initView();
        // The presenter is created after initView, so the pager and count strip already exist when
        // updateDashboardData calls setViewPager on them.
        mDashboardPresenter = new DashboardPresenter(new DashboardModel(), this);
        mDashboardPresenter.getDashboardData();
    }

    private void initView() {
        mTitleTv.setText("我的需求");
        initTabLayout();
    }


    private void initTabLayout() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MyDemandListFragment.newInstance(REQUEST_DEMAND_STATE_ALL));
        mFragmentList.add(MyDemandListFragment.newInstance(REQUEST_DEMAND_STATE_CHECKING));
        mFragmentList.add(MyDemandListFragment.newInstance(REQUEST_DEMAND_STATE_CHECKPASS));
        mFragmentList.add(MyDemandListFragment.newInstance(REQUEST_DEMAND_STATE_UNPASS));
        mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList);

        // A limit equal to the page count (4) keeps every fragment alive, so switching tabs does
        // not rebuild the lists.
        vpCopyright.setOffscreenPageLimit(mAdapter.getCount());
        vpCopyright.setAdapter(mAdapter);

        // Aligns the pager with the text strip's current tab before the strip is attached to the
        // pager.
        vpCopyright.setCurrentItem(stlText.getCurrentTab());

        stlText.setViewPager(vpCopyright, mTextTitles);
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void updateDashboardData(DashboardBean.DataBean data) {
        // Builds a new array in page order (all, checking, passed, failed), and each count becomes
        // its decimal string, e.g. 12 becomes "12". Binding the count strip to the same pager
        // again replaces its titles.
        mNumberTitles = new String[]{
                String.valueOf(data.getTotalDemand()),
                String.valueOf(data.getCheckingDemand()),
                String.valueOf(data.getCheckedDemand()),
                String.valueOf(data.getFailDemand())};
        stlNumber.setViewPager(vpCopyright, mNumberTitles);

    }


    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // Only the dashboard refresh code reloads the counts here; every other code is left to the
        // base class.
        if (event.getCode() == EventBusEvent.CODE_REFRESH_DASHBOARD) {
            mDashboardPresenter.getDashboardData();
        }
    }
}
