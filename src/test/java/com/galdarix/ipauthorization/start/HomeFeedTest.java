/*
 * Robolectric tests of the main screen's home tab: banner, notice marquee, hot IP list and case
 * list loaded from the backend, and the screen each entry opens. Every click that starts a screen
 * is checked through next, which takes the oldest started intent from the activity's shadow and
 * asserts its target class, so clicks and checks must come in the same order. The third test logs
 * in before building the screen and follows the guide overlay, a pull to refresh with the chat
 * logged out, and a rebind of the hot IP rows.
 */
package com.galdarix.ipauthorization.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.view.activity.CaseListActivity;
import com.galdarix.ipauthorization.view.activity.InfoActivity;
import com.galdarix.ipauthorization.view.activity.IpDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpList2Activity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.RequirementListActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderMainActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's feed from the backend stand-in, its entries, and what it asks of the main screen.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeFeedTest extends AppTestBase {

    @Test
    public void homeShowsBannersNewsHotIpsAndCasesAndAHotIpOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's adapter has two pages.
        assertEquals(2, banner(main).getAdapter().getCount());
        assertEquals(Arrays.asList("平台实名认证流程调整公告", "文创授权市场规模持续增长", "系统维护通知", "国潮IP成为品牌新宠",
                "数字版权保护新规解读"), column(main.findViewById(R.id.marquee), 0));
        RecyclerView hotIps = main.findViewById(R.id.hot_ip_recycler);
        // Only the first three titles are compared, as the list holds further items after them,
        // including a last item that opens the IP list.
        assertEquals(Arrays.asList("国潮纹样", "墨韵山水", "星河少年"), column(hotIps, R.id.tv_title).subList(0, 3));
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_demo)).getChildCount());

        hotIps.getChildAt(0).performClick();
        Intent detail = next(main, IpDetailActivity.class);
        // The first hot IP row passes its IP id and its owner's user id as string extras.
        assertEquals("20004", detail.getStringExtra("IpId"));
        assertEquals("10002", detail.getStringExtra("UserId"));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays: the i-th entry must open the i-th screen; this
        // test logs no user in, and here tv_register and iv_feedback both lead to LoginActivity.
        int[] entries = {R.id.tv_deal, R.id.tv_hot_more, R.id.tv_customization, R.id.tv_demo_more, R.id.tv_info,
                R.id.tv_service, R.id.tv_register, R.id.iv_feedback};
        Class<?>[] screens = {IpList2Activity.class, IpList2Activity.class, RequirementListActivity.class,
                CaseListActivity.class, InfoActivity.class, ServiceProviderMainActivity.class, LoginActivity.class,
                LoginActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // next asserts the target class, so the loop stops at the first entry opening the
            // wrong screen.
            next(main, screens[i]);
        }
        // The hot IPs' last item, after the IPs, opens the IP list.
        RecyclerView hotIps = main.findViewById(R.id.hot_ip_recycler);
        // Scrolling creates the last item's view, and idle lets that layout run before the child
        // lookup.
        hotIps.scrollToPosition(hotIps.getAdapter().getItemCount() - 1);
        idle();
        hotIps.getChildAt(hotIps.getChildCount() - 1).performClick();
        next(main, IpList2Activity.class);

        // Banner, notices and cases open their pages.
        banner(main).getChildAt(0).performClick();
        assertEquals("https://www.ipportal.example/static/wap/paas.html", next(main, WebViewWithShareActivity.class).getStringExtra("url"));
        ViewGroup marquee = main.findViewById(R.id.marquee);
        marquee.getChildAt(0).performClick();
        // A notice's URL is its base constant with the item's id appended as the id query
        // parameter; the second marquee item uses the trends base instead.
        assertEquals(UrlConstant.PLATFORM_NOTICE + "?id=80004", next(main, WebViewWithShareActivity.class).getStringExtra("url"));
        marquee.getChildAt(1).performClick();
        assertEquals(UrlConstant.INDUSTRY_TRENDS + "?id=80007", next(main, WebViewWithShareActivity.class).getStringExtra("url"));
        ((ViewGroup) main.findViewById(R.id.ll_demo)).getChildAt(0).performClick();
        assertEquals(UrlConstant.SUCCESS_CASE + "?id=80001", next(main, WebViewWithShareActivity.class).getStringExtra("url"));
    }

    @Test
    public void homeGuideAndRefreshReachTheMainScreenAndHotIpsKeepOneLastItem() throws Exception {
        // The account is logged in before the main screen is built, so the screen starts with it.
        appLogin("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home guide's two pages, then the tabs' guide (event 11) until it is closed.
        main.findViewById(R.id.iv_guide_next).performClick();
        main.findViewById(R.id.iv_guide_next).performClick();
        // idle lets the tabs' guide appear after the second home guide page, reusing the same
        // next-button id.
        idle();
        TextView tabGuide = main.findViewById(R.id.iv_guide_next);
        assertEquals("我知道了", tabGuide.getText().toString());
        tabGuide.performClick();
        // Once closed, the guide's view is gone from the hierarchy, not merely hidden.
        assertNull(main.findViewById(R.id.iv_guide_next));

        // Pull to refresh with the chat down: the feed again, the chat connected again (event 15).
        RongIM.getInstance().logout();
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_main);
        refresh(refresh);
        idle();
        assertTrue(BaseApplication.hasConnectedRongIM());
        // The refreshed feed still shows exactly two cases, so a refresh does not add the cases a
        // second time.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_demo)).getChildCount());

        // A hot-IP row bound again keeps one last item.
        RecyclerView rows = main.findViewById(R.id.rv_hot_ip);
        rows.getAdapter().notifyDataSetChanged();
        idle();
        List<IpBean.DataBean> items = hotIpItems(main);
        assertEquals(5, items.size());
        // Five items with the one of type 1 last; another such item appended on the rebind would
        // make six.
        assertEquals(1, items.get(4).getItemType());
    }

    private static ViewPager banner(MainActivity main) {
        // The banner's first child is cast to its pager, so a different child order in the banner
        // breaks this helper.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static List<IpBean.DataBean> hotIpItems(MainActivity main) {
        RecyclerView hotIps = main.findViewById(R.id.hot_ip_recycler);
        // The cast assumes the hot IP adapter holds IpBean.DataBean items, and getData returns its
        // item list.
        return ((BaseQuickAdapter<IpBean.DataBean, ?>) hotIps.getAdapter()).getData();
    }

    private static Intent next(MainActivity main, Class<?> screen) {
        // A null intent here would fail on getComponent, so a click that started nothing fails the
        // test too.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
