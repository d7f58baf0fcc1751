/*
 * Shows the user's IPs on six tab pages, each a MyIpListFragment for one state code, under a text
 * tab strip and a count strip that share one ViewPager. initData builds the pages, then asks a
 * DashboardPresenter for the counts, which arrive in updateDashboardData and rebind the count
 * strip. A CODE_REFRESH_DASHBOARD event, such as the one MyIpInfoActivity posts after a change,
 * reloads the counts. The MyIpContract.View callbacks updateData and finishRefresh are empty, and
 * onStart only defers to the base class.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.DashboardContract;
import com.galdarix.ipauthorization.contract.MyIpContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.DashboardModel;
import com.galdarix.ipauthorization.presenter.DashboardPresenter;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;
import com.galdarix.ipauthorization.view.fragment.MyIpListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyIpListActivity extends BaseActivity<MyIpContract.Presenter> implements
        MyIpContract.View, DashboardContract.View {

    /**
     * Codes handed to the fragments. The page order is not the numeric order: all (0), temp (3),
     * checking (2), waiting online (4), online (1), failed (5). mTextTitles and the counts array
     * follow this page order.
     */
    public static final int REQUEST_IP_STATE_ALL = 0;
    public static final int REQUEST_IP_STATE_ONLINE = 1;
    public static final int REQUEST_IP_STATE_CHECKING = 2;
    public static final int REQUEST_IP_STATE_TEMP = 3;
    public static final int REQUEST_IP_STATE_WAIT_ONLINE = 4;
    public static final int REQUEST_IP_STATE_UN_PASS_THROUGH = 5;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_number)
    SlidingTabLayout stlNumber;
    @BindView(R.id.stl_text)
    SlidingTabLayout stlText;
    @BindView(R.id.vp_copyright)
    ViewPager vpCopyright;

    private List<Fragment> mFragmentList;
    private CommonViewPagerAdapter mAdapter;
    private DashboardContract.Presenter mDashboardPresenter;

    /**
     * Placeholder counts, used only until the first updateDashboardData replaces the whole array.
     */
    private String[] mNumberTitles = new String[]{"0", "0", "0", "0", "0"};
    private String[] mTextTitles = new String[]{"全部", "暂存", "审核中", "待上线", "已上线",
            "未通过"};


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_ip_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupData();
    }

    private void setupData() {
        initView();
        mDashboardPresenter = new DashboardPresenter(new DashboardModel(), this);
        mDashboardPresenter.getDashboardData();
    }

    private void initView() {
        tvTitle.setText("我的版权");
        initTabLayout();
    }


    private void initTabLayout() {
        mFragmentList = new ArrayList<>();
        // Each fragment's position must line up with the title at the same index in mTextTitles,
        // e.g. index 1 is the temp page under the second title.
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_ALL));
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_TEMP));
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_CHECKING));
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_WAIT_ONLINE));
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_ONLINE));
        mFragmentList.add(MyIpListFragment.newInstance(REQUEST_IP_STATE_UN_PASS_THROUGH));
        mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList);

        // A limit equal to the page count (6) keeps all six fragments alive across tab switches.
        vpCopyright.setOffscreenPageLimit(mAdapter.getCount());
        vpCopyright.setAdapter(mAdapter);

        // Aligns the pager with the text strip's current tab before the strip is attached to the
        // pager.
        vpCopyright.setCurrentItem(stlText.getCurrentTab());

        stlText.setViewPager(vpCopyright, mTextTitles);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void updateData(IpBean data) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDashboardData(DashboardBean.DataBean data) {
        // Six counts in page order. For example, getTempIp goes to index 1 and getOnLineIp to
        // index 4, matching their pages.
        mNumberTitles = new String[]{
                String.valueOf(data.getTotalIp()),
                String.valueOf(data.getTempIp()),
                String.valueOf(data.getCheckingIp()),
                String.valueOf(data.getWaitOnLineIp()),
                String.valueOf(data.getOnLineIp()),
                String.valueOf(data.getNoCheckedIp())};
        stlNumber.setViewPager(vpCopyright, mNumberTitles);

    }


    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        // Only this code reloads the counts; other codes are handled by the base class alone.
        if (event.getCode() == EventBusEvent.CODE_REFRESH_DASHBOARD) {
            mDashboardPresenter.getDashboardData();
        }
    }

    @Override
    public void finishRefresh() {

    }
}
