/*
 * Switches pages in a single container. showTab hides the current fragment, creates and adds the
 * chosen one on first use within the same transaction, shows it, and marks exactly one tab as
 * selected. Every launch intent, including later ones delivered to onNewIntent, passes through
 * handleStartFrom to choose a tab. onResume starts the IM connection when needed and fetches
 * unread system messages while a user is logged in. EventBus codes trigger the tab guide, an IM
 * restart and logout cleanup.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.contract.RongIMContract;
import com.galdarix.ipauthorization.contract.UnReadSysMsgContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.RongIMModel;
import com.galdarix.ipauthorization.model.UnReadSysMsgModel;
import com.galdarix.ipauthorization.presenter.RongIMPresenter;
import com.galdarix.ipauthorization.presenter.UnReadSysMsgPresenter;
import com.galdarix.ipauthorization.util.BadgetUtil;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.fragment.ConversationListFragmentEx;
import com.galdarix.ipauthorization.view.fragment.DealFragment;
import com.galdarix.ipauthorization.view.fragment.MainFragment;
import com.galdarix.ipauthorization.view.fragment.MineFragment;
import com.galdarix.ipauthorization.view.widget.LottieTabView;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面：底部四个标签（首页、消息、交易、我的）在 fl_main 中切换页面；登录后连接融云并取未读系统消息。
 * start_main_from：0 从服务商确认合作进入，打开交易页的第三方订单；1 从未读消息通知进入，打开消息页。
 */
public class MainActivity extends BaseActivity<RongIMContract.Presenter> implements RongIMContract.View,
        UnReadSysMsgContract.View {

    /**
     * The label under which NewbieGuide registers the tab guide.
     */
    private static final String LABEL_GUIDE_TAB = "LABEL_GUIDE_TAB";

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.tab_view_main)
    LottieTabView mLottieMainTab;
    @BindView(R.id.tab_view_msg)
    LottieTabView mLottieMsgTab;
    @BindView(R.id.tab_view_deal)
    LottieTabView mLottieDealTab;
    @BindView(R.id.tab_view_mine)
    LottieTabView mLottieMineTab;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;

    /**
     * The home, deal and mine pages stay null until first needed; only the conversation list is
     * created in initData.
     */
    private MainFragment mMainFragment;
    private ConversationListFragmentEx mConversationListFragment;
    private DealFragment mDealFragment;
    private MineFragment mMineFragment;
    /**
     * The fragment currently shown; it is null until the first showTab call, so that call hides
     * nothing.
     */
    private Fragment mCurrentFragment;
    /**
     * A second presenter for unread system messages; this activity is the view of both contracts.
     */
    private UnReadSysMsgContract.Presenter mUnReadSysMsgPresenter;
    /**
     * Kept in a field so the guide's buttons can remove the guide they belong to.
     */
    private Controller mGuideController;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter = new RongIMPresenter(new RongIMModel(), this);
        mUnReadSysMsgPresenter = new UnReadSysMsgPresenter(new UnReadSysMsgModel(), this);
        // 会话列表一开始就建好（隐藏），未读系统消息（事件13）到达时它能收到；其它页面在第一次显示时建
        mConversationListFragment = new ConversationListFragmentEx();
        // Hidden right after it is added, so it is attached but off screen and showTab later only
        // has to show it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, mConversationListFragment).hide(mConversationListFragment).commit();
        // A start_main_from of 0 or 1 selects its own tab; any other value, or a missing extra,
        // falls back to the home tab.
        if (!handleStartFrom(getIntent())) {
            showTab(R.id.tab_view_main);
        }
    }

    /**
     * 已在任务中时（singleTask）再次打开，按新的来源切换标签
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this launch instead of the first one.
        setIntent(intent);
        // When the new intent has no recognized value, the current tab stays as it is.
        handleStartFrom(intent);
    }

    /**
     * 每次回到主页面（包括登录后）：已登录就连接融云（未连接时）并刷新未读系统消息
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtils.hasLogin()) {
            // The connection starts only when none exists, but unread messages are fetched on
            // every resume while logged in.
            if (!BaseApplication.hasConnectedRongIM()) {
                mPresenter.startRongIM();
            }
            mUnReadSysMsgPresenter.getUnReadSysMsg();
        }
    }

    /**
     * 按打开来源切换标签，返回是否切换了
     */
    private boolean handleStartFrom(Intent intent) {
        // A missing extra yields -1, which lands in default and returns false.
        switch (intent.getIntExtra("start_main_from", -1)) {
            case 0://服务商确认合作：交易页的第三方订单
                // A null mDealFragment means the deal tab was never shown. Creating it here with
                // index 2 and adding it hidden means showTab below only shows it, instead of
                // creating one with index 0.
                if (mDealFragment == null) {
                    // 新建的交易页直接从第三方订单开始；已有的由事件12切过去
                    mDealFragment = DealFragment.newInstance(2);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fl_main, mDealFragment).hide(mDealFragment).commit();
                }
                // showTab finds mDealFragment already set, so no second instance is added.
                showTab(R.id.tab_view_deal);
                EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_SHOW_SERVICE_ORDER, null));
                return true;
            case 1://未读消息通知：消息页
                showTab(R.id.tab_view_msg);
                return true;
            default:
                return false;
        }
    }

    @OnClick({R.id.tab_view_main, R.id.tab_view_msg, R.id.tab_view_deal, R.id.tab_view_mine})
    public void onClickView(View view) {
        showTab(view.getId());
    }

    /**
     * 隐藏当前页面，显示标签对应的页面（没有就新建），并选中该标签
     */
    private void showTab(int tabId) {
        // The hide, any add and the show all sit in one transaction, so they take effect together
        // on commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // Any id other than msg, deal or mine, tab_view_main included, shows the home page.
        switch (tabId) {
            case R.id.tab_view_msg:
                mCurrentFragment = mConversationListFragment;
                break;
            case R.id.tab_view_deal:
                if (mDealFragment == null) {
                    mDealFragment = DealFragment.newInstance(0);
                    transaction.add(R.id.fl_main, mDealFragment);
                }
                mCurrentFragment = mDealFragment;
                break;
            case R.id.tab_view_mine:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    transaction.add(R.id.fl_main, mMineFragment);
                }
                mCurrentFragment = mMineFragment;
                break;
            default:
                if (mMainFragment == null) {
                    mMainFragment = MainFragment.newInstance();
                    transaction.add(R.id.fl_main, mMainFragment);
                }
                mCurrentFragment = mMainFragment;
                break;
        }
        // For the four tab ids exactly one tab becomes selected; for any other id the home page
        // shows but no tab is marked.
        transaction.show(mCurrentFragment).commit();
        mLottieMainTab.setSelected(tabId == R.id.tab_view_main);
        mLottieMsgTab.setSelected(tabId == R.id.tab_view_msg);
        mLottieDealTab.setSelected(tabId == R.id.tab_view_deal);
        mLottieMineTab.setSelected(tabId == R.id.tab_view_mine);
    }

    /**
     * 融云连接成功后刷新会话列表
     */
    @Override
    public void refreshConversionFragment() {
        // getView returns null before the fragment's view exists, and then nothing is refreshed.
        View view = mConversationListFragment.getView();
        if (view != null) {
            // The rc_list adapter must be a HeaderViewListAdapter wrapping a BaseAdapter,
            // otherwise these casts throw.
            ListView listView = view.findViewById(R.id.rc_list);
            ((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * 交给会话列表显示系统消息（事件13），并设置桌面角标；取不到（null）时不更新
     */
    @Override
    public void showUnReadSysMsg(UnReadSystemMsgBean unReadSystemMsgBean) {
        if (unReadSystemMsgBean == null) {
            return;
        }
        // The bean itself is the event payload, so the conversation list reads it without another
        // request, and its count becomes the badge number.
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_SHOW_UNREAD_MSG, unReadSystemMsgBean));
        BadgetUtil.xiaomi(unReadSystemMsgBean.getCount());
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        // The base class handles the event first; only then are the codes this page owns
        // processed.
        super.handleEventOnMainThread(event);
        switch (event.getCode()) {
            case EventBusEvent.CODE_SHOW_GUIDE://首页引导结束后引导底部标签
                showGuideView();
                break;
            case EventBusEvent.CODE_RESTART_RONGIM:
                // This restarts the connection without the hasConnectedRongIM check that onResume
                // makes.
                mPresenter.startRongIM();
                break;
            case EventBusEvent.CODE_LOGOUT:
                // 退出登录：去掉角标，会话列表收到 2 时移除头部的系统消息
                BadgetUtil.xiaomi(0);
                EventBus.getDefault().post(new EventBusEvent<String>(2, null));
                break;
        }
    }

    /**
     * 底部标签的引导，显示在首页之上
     */
    private void showGuideView() {
        // The guide is attached to mMainFragment, which must already exist. The highlight is a
        // rounded rectangle around the whole tab bar, and the guide text is placed above it.
        mGuideController = NewbieGuide.with(mMainFragment)
                .setLabel(LABEL_GUIDE_TAB)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .addHighLight(mTabLayout, HighLight.Shape.ROUND_RECTANGLE, 20, 0,
                                        new RelativeGuide(R.layout.layout_guide_tab, Gravity.TOP) {
                                            @Override
                                            protected void onLayoutInflated(View view) {
                                                super.onLayoutInflated(view);
                                                View.OnClickListener close = new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Close and next both just remove the guide, because
                                                        // it has a single page.
                                                        mGuideController.remove();
                                                    }
                                                };
                                                view.findViewById(R.id.iv_guide_close).setOnClickListener(close);
                                                view.findViewById(R.id.iv_guide_next).setOnClickListener(close);
                                            }
                                        }))
                .build();
        mGuideController.show();
    }
}
