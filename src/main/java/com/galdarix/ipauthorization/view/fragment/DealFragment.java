/*
 * Switches between five tabbed pages that share one content container. initData reads the starting
 * tab from the arguments, takes up pages the child manager already holds, wires the tab bar and
 * shows the starting page. Tab taps and the service-order event both go through displayFragment,
 * which hides every existing page and then shows or adds the chosen one, so at most one page is
 * visible. The page fields and mSelectedPosition are the state these paths share.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;

/**
 * Tab host for the deal, demand, third-party order and dispute lists, each kept as a child fragment
 * that is created once and then shown or hidden.
 */
public class DealFragment extends BaseFragment {
    /**
     * Tab order must match the cases in displayFragment: 0 deal, 1 demand, 2 third-party orders,
     * 3 disputes, 4 third-party orders received as a provider.
     */
    private static final String[] mTitles = {"交易", "需求","第三方", "纠纷", "接单"};

    /**
     * KEY_INDEX carries the starting tab position from newInstance into the arguments that
     * initData reads.
     */
    public static final String KEY_INDEX = "index";
    public static final String KEY_TYPE = "type";
    /**
     * Passed to SubDealFragment.newInstance for the first and second tab.
     */
    public static final int TYPE_IP_DEAL = 0;
    public static final int TYPE_DEMAND_DEAL = 1;

    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    /**
     * Index of the page now shown, from 0 to 4. It stays 0 when no arguments were given.
     */
    private int mSelectedPosition;
    /**
     * Each page field is null until its page is first added or recovered by tag. hideAllFragment
     * and displayFragment use null to tell whether that page exists yet.
     */
    private SubDealFragment mIpDealFragment;
    private SubDealFragment mDemandDealFragment;
    private ServiceOrderFragment mServiceOrderFragment;
    private DisputeFragment mDisputeFragment;
    private ServiceOrderFragment mProviderOrderFragment;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_demand, container, false);
    }

    /**
     * The index should lie in 0..4; for any other value displayFragment only hides pages and shows
     * none, since no case matches.
     */
    public static DealFragment newInstance(int index) {
        DealFragment fragment = new DealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSelectedPosition = getArguments().getInt(KEY_INDEX);
        }
        // After a rotation or a process restore the child manager brings back the pages added
        // before, tagged with their tab titles; they are taken up so no second copy is added.
        mIpDealFragment = (SubDealFragment) getChildFragmentManager().findFragmentByTag(mTitles[0]);
        mDemandDealFragment = (SubDealFragment) getChildFragmentManager().findFragmentByTag(mTitles[1]);
        mServiceOrderFragment = (ServiceOrderFragment) getChildFragmentManager().findFragmentByTag(mTitles[2]);
        mDisputeFragment = (DisputeFragment) getChildFragmentManager().findFragmentByTag(mTitles[3]);
        mProviderOrderFragment = (ServiceOrderFragment) getChildFragmentManager().findFragmentByTag(mTitles[4]);
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSelectedPosition = position;

                displayFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mTabLayout.setCurrentTab(mSelectedPosition);
        displayFragment(mSelectedPosition);
    }

    /**
     * Each hide, show and add is a separate committed transaction, and commit only schedules it,
     * so they all run later in call order with the hides first. For example, moving from tab 1 to
     * tab 3 for the first time hides pages 0 and 1, then adds page 3 tagged with its title.
     */
    private void displayFragment(int position) {
        hideAllFragment();
        switch (position) {
            case 0: {
                if (mIpDealFragment == null) {
                    mIpDealFragment = SubDealFragment.newInstance(TYPE_IP_DEAL);
                    // The tab title is the tag, so initData can find this page again with
                    // findFragmentByTag after a restore.
                    getChildFragmentManager().beginTransaction().add(R.id.content_layout,
                            mIpDealFragment, mTitles[0]).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(mIpDealFragment).commit();
                }
                break;
            }
            case 1: {
                if (mDemandDealFragment == null) {
                    mDemandDealFragment = SubDealFragment.newInstance(TYPE_DEMAND_DEAL);
                    getChildFragmentManager().beginTransaction().add(R.id.content_layout,
                            mDemandDealFragment, mTitles[1]).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(mDemandDealFragment).commit();
                }
                break;
            }
            case 2: {
                if (mServiceOrderFragment == null) {
                    // Tabs 2 and 4 are both ServiceOrderFragment, created with arguments 0 and 1
                    // as two separate instances under different tags.
                    mServiceOrderFragment = ServiceOrderFragment.newInstance(0);
                    getChildFragmentManager().beginTransaction().add(R.id.content_layout,
                            mServiceOrderFragment, mTitles[2]).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(mServiceOrderFragment).commit();
                }
                break;
            }
            case 3: {
                if (mDisputeFragment == null) {
                    // 待处理的纠纷
                    mDisputeFragment = DisputeFragment.newInstance(0);
                    getChildFragmentManager().beginTransaction().add(R.id.content_layout,
                            mDisputeFragment, mTitles[3]).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(mDisputeFragment).commit();
                }
                break;
            }
            case 4: {
                if (mProviderOrderFragment == null) {
                    mProviderOrderFragment = ServiceOrderFragment.newInstance(1);
                    getChildFragmentManager().beginTransaction().add(R.id.content_layout,
                            mProviderOrderFragment, mTitles[4]).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(mProviderOrderFragment).commit();
                }
                break;
            }

        }
    }

    /**
     * Hides every page created so far whether or not it is visible, so the previous selection need
     * not be tracked.
     */
    private void hideAllFragment() {
        if (mIpDealFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mIpDealFragment).commit();
        }
        if (mDemandDealFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mDemandDealFragment).commit();
        }
        if (mServiceOrderFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mServiceOrderFragment).commit();
        }
        if (mDisputeFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mDisputeFragment).commit();
        }
        if (mProviderOrderFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mProviderOrderFragment).commit();
        }
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        switch (event.getCode()) {
            case EventBusEvent.CODE_SHOW_SERVICE_ORDER:
                // 切换到第三方订单页
                mSelectedPosition = 2;
                mTabLayout.setCurrentTab(mSelectedPosition);
                displayFragment(mSelectedPosition);
                break;

            default:
                break;
        }
    }
}
