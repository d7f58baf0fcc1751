/*
 * Tests the deals tab (DealFragment) hosted in a bare activity: per-state counts and lists for IP
 * deals and demand deals, each kind's detail screen, the logged-out redirect, recreation, and
 * starting a chat before the detail has loaded. The helpers chain together. kind finds the visible
 * kind page among the tab fragment's child fragments, stateList clicks one of its state tabs and
 * returns that page's list, and ids and openRow read or tap rows of that list. Every helper reads
 * mHost, so a test must set it before calling them.
 */
package com.galdarix.ipauthorization.demand;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.view.activity.ConversationActivity;
import com.galdarix.ipauthorization.view.activity.DemandDealDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpDealDetailActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.fragment.DealFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The deals tab: IP deals and demand deals by state with counts, and each kind's detail.
 */
public class DealTest extends DemandTestBase {

    /**
     * Host activity of the tab under test; each test assigns it before using the helpers.
     */
    private FragmentActivity mHost;

    /** The shown deal kind's page (SubDealFragment) of the deals tab. */
    private View kind() {
        // The tab fragment is the host's first fragment, and the shown kind is the child page that
        // is not hidden.
        for (Fragment f : mHost.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView();
            }
        }
        // Returns null when every kind page is hidden.
        return null;
    }

    /** Shows a state tab of the shown kind and returns its list. */
    private View stateList(int index) {
        // Clicking a title in stl_text switches the pager; draining the looper lets that page's
        // view and data settle.
        click(((ViewGroup) kind().findViewById(R.id.stl_text)).getChildAt(index));
        idle();
        ViewPager pager = kind().findViewById(R.id.vp_deal);
        // Reads rv_deal from the view of the pager adapter's item at the same index as the clicked
        // tab.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_deal);
    }

    private List<String> ids(int index) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows(stateList(index))) {
            // IP deal rows and demand deal rows use separate bean types, and any row that is not
            // an IP deal is cast as a demand deal.
            ids.add(row instanceof IpDealBean.DataBean ? ((IpDealBean.DataBean) row).getId() : ((DemandDealBean.DataBean) row).getId());
        }
        return ids;
    }

    private Intent openRow(int state, int position) {
        rowView(stateList(state), position).performClick();
        return nextStarted();
    }

    @Test
    public void myIpDealsAndDemandDealsByStateWithCounts() throws Exception {
        login(LIMING);
        // Index 0 opens the tab on the IP deals kind; tab_layout child 1 switches to demand deals.
        mHost = host(DealFragment.newInstance(0));
        assertEquals(Arrays.asList("全部", "洽谈中", "合作中", "未达成", "已完结"), tabs(kind().findViewById(R.id.stl_text)));
        // The first count, 4, is the sum of the four single-state counts, 1 + 1 + 1 + 1, for this
        // seed user.
        assertEquals(Arrays.asList("4", "1", "1", "1", "1"), tabs(kind().findViewById(R.id.stl_number)));
        assertEquals(4, ids(0).size());
        assertEquals(Arrays.asList("40001"), ids(1));
        assertEquals(Arrays.asList("40002"), ids(2));
        // Tab order differs from id order: index 3 holds 40004 and index 4 holds 40003.
        assertEquals(Arrays.asList("40004"), ids(3));
        assertEquals(Arrays.asList("40003"), ids(4));

        click(((ViewGroup) mHost.findViewById(R.id.tab_layout)).getChildAt(1));
        idle();
        // For demand deals the total of 2 is one row each in the first two states, and the last
        // two states are empty.
        assertEquals(Arrays.asList("2", "1", "1", "0", "0"), tabs(kind().findViewById(R.id.stl_number)));
        assertEquals(Arrays.asList("41001"), ids(1));
        assertEquals(Arrays.asList("41002"), ids(2));

        // Either kind's refresh while the server can't be reached stops its spinner.
        SwipeRefreshLayout demandRefresh = (SwipeRefreshLayout) stateList(2).getParent();
        click(((ViewGroup) mHost.findViewById(R.id.tab_layout)).getChildAt(0));
        idle();
        SwipeRefreshLayout ipRefresh = (SwipeRefreshLayout) stateList(2).getParent();
        // Both refreshes run after the switch, so the now-hidden demand page must stop its spinner
        // too.
        refreshOffline(ipRefresh);
        refreshOffline(demandRefresh);
        assertFalse(ipRefresh.isRefreshing());
        assertFalse(demandRefresh.isRefreshing());
    }

    @Test
    public void loggedOutTheDealsTabOpensOneLoginScreen() {
        // No login precedes hosting, so the tab's requests find no login.
        mHost = host(DealFragment.newInstance(0));
        // both of the tab's requests find the login gone and start it; the second reaches the one on top
        Intent first = nextStarted();
        Intent second = nextStarted();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(first.getComponent(), second.getComponent());
        // The login activity's launch mode is read from the package manager's resolution, not from
        // intent flags.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                mHost.getPackageManager().resolveActivity(second, 0).activityInfo.launchMode);
    }

    @Test
    public void anIpDealsDetail() {
        login(LIMING);
        mHost = host(DealFragment.newInstance(0));
        // Takes the first row of state tab 1, and the detail built from that intent shows deal
        // 40001.
        Intent intent = openRow(1, 0);
        assertEquals(IpDealDetailActivity.class.getName(), intent.getComponent().getClassName());
        IpDealDetailActivity detail = Robolectric.buildActivity(IpDealDetailActivity.class, intent).setup().get();
        assertEquals("墨韵山水", text(detail, R.id.tv_ip_name));
        assertEquals("40001", text(detail, R.id.tv_deal_id));
        assertEquals("星河文化", text(detail, R.id.tv_ip_user));
        assertEquals("李明", text(detail, R.id.tv_user));
        assertEquals("2024-08-01 至 2025-08-01", text(detail, R.id.tv_time));
        assertEquals("希望将墨韵山水用于茶饮包装。", text(detail, R.id.tv_describes));
        assertEquals("首批生产一万份", text(detail, R.id.tv_input_output));
    }

    @Test
    public void aDemandDealsDetailWithItsFilesThenChatWithTheOtherSide() {
        login(LIMING);
        // Index 1 opens the tab on the demand deals kind.
        mHost = host(DealFragment.newInstance(1));
        Intent intent = openRow(1, 0);
        assertEquals(DemandDealDetailActivity.class.getName(), intent.getComponent().getClassName());
        DemandDealDetailActivity detail = Robolectric.buildActivity(DemandDealDetailActivity.class, intent).setup().get();
        assertEquals("寻找国风插画IP做茶饮文创", text(detail, R.id.demand_name));
        assertEquals("41001", text(detail, R.id.demand_number));
        assertEquals("星河文化", text(detail, R.id.demand_provider));
        // 保密协议和两份资料
        assertEquals(3, ((ListView) detail.findViewById(R.id.file_listview)).getAdapter().getCount());

        click(detail.findViewById(R.id.start_conversation));
        Intent chat = nextStarted();
        // The chat intent carries a URI, so its target class is found by resolving it. The URI's
        // query holds the other side's user id and display name.
        assertEquals(ConversationActivity.class.getName(), detail.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("10001", chat.getData().getQueryParameter("targetId"));
        assertEquals("星河文化", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void aRecreatedDealsTabShowsOnePage() {
        login(LIMING);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the tab synchronously, so it exists before the activity is recreated.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DealFragment.newInstance(0)).commitNow();
        // 旋转屏幕：页面重建，子页面由 FragmentManager 恢复
        controller.recreate();
        mHost = controller.get();
        idle();
        int shown = 0;
        // Counts the child kind pages that are not hidden after recreation; exactly one may be
        // visible.
        for (Fragment f : mHost.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            shown += f.isHidden() ? 0 : 1;
        }
        assertEquals(1, shown);
    }

    @Test
    public void chatBeforeTheDemandDealsDetailLoadedAsksToRetry() {
        login(LIMING);
        // The server is taken down before the detail is built, so the detail's data never loads.
        serverDown();
        DemandDealDetailActivity detail = Robolectric.buildActivity(DemandDealDetailActivity.class,
                new Intent().putExtra(DemandDealDetailActivity.CUR_DEMAND_ID_KEY, "41001")).setup().get();
        click(detail.findViewById(R.id.start_conversation));
        assertEquals("未获取到对方信息，请重试", lastToast());
        // Without the other side's info, no chat starts and only the retry toast is shown.
        assertNull(nextStarted());
    }
}
