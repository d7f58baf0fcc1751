/*
 * Robolectric tests of the service order lists that a DealFragment shows, with state tabs, a
 * counts strip and rows with an operate button. host places the fragment in an activity kept in
 * mHost; tab selects a page of the ViewPager and lays out before returning that page's view.
 * operate taps a row's action, checks and confirms the dialog and expects the done toast; the
 * tests then read the order's new state from the backend and the counts strip. The last test
 * builds ServiceOrderAdapter by hand and binds one holder to two orders in turn.
 */
package com.galdarix.ipauthorization.provider;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.view.adapter.ServiceOrderAdapter;
import com.galdarix.ipauthorization.view.activity.ServiceOrderDetailActivity;
import com.galdarix.ipauthorization.view.fragment.DealFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service orders by state with their counts, as the demander (the deals tab's third tab) and as
 * the provider; acting on an order; an order's detail.
 */
public class ServiceOrdersTest extends AppTestBase {

    /**
     * The activity hosting the fragment under test; each test sets it before calling tab, counts
     * or operate.
     */
    private FragmentActivity mHost;

    /** Shows the state tab and returns its page. */
    private View tab(int index) {
        ViewPager pager = mHost.findViewById(R.id.vp_deal);
        pager.setCurrentItem(index);
        // Laying out the whole content makes the pager show the chosen page, so its view exists
        // when it is returned.
        layout(mHost.findViewById(android.R.id.content));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The rows' names, states and prices of a page. */
    private static List<String> rows(View page) {
        return texts(page.findViewById(R.id.rv_third_party));
    }

    /** The number of order rows on a page (each shows its amount label once). */
    private static int count(View page) {
        // With the amount label shown once per row, its frequency in the page's texts is the row
        // count; a page with only the empty placeholder counts 0.
        return Collections.frequency(rows(page), "金额：￥");
    }

    private String counts() {
        // The counts in the strip, in the same order as the tab labels.
        return texts(mHost.findViewById(R.id.stl_number)).toString();
    }

    /** Acts on the order of the row with this text on the first tab, through its button and the dialog. */
    private void operate(String rowText, String action) {
        click(withText(row(tab(0), rowText), action));
        AlertDialog dialog = latestDialog();
        // The dialog asks with the action's own label, for example 取消订单 gives 确定取消订单吗？.
        assertEquals("确定" + action + "吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button confirms, after which the done toast must appear.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("操作完成", lastToast());
    }

    @Test
    public void myOrdersByStateWithCountsCancelOneAndConfirmOneComplete() {
        login("13800000002");
        // DealFragment.newInstance(2) shows the demander's orders; the provider test uses 4 for
        // the orders received.
        mHost = host(DealFragment.newInstance(2));
        assertEquals("[全部, 待付款, 待完成, 已完成, 已取消]", texts(mHost.findViewById(R.id.stl_text)).toString());
        // Counts line up with the labels above, the total first: 5 orders, 2 unpaid, 1 to
        // complete, 1 completed, 1 cancelled.
        assertEquals("[5, 2, 1, 1, 1]", counts());
        View all = tab(0);
        // The first row's texts in order: provider name, state, service name.
        assertEquals(Arrays.asList("星河文化", "待接单", "IP授权代理"), rows(all).subList(0, 3));
        assertEquals(5, count(all));
        assertTrue(rows(all).containsAll(Arrays.asList("待确认", "确认完成", "已完成", "已取消", "重新发起")));

        // Cancelling moves one order from the unpaid tab to the cancelled tab: 2 becomes 1 and 1
        // becomes 2, while the total stays 5.
        operate("IP授权代理", "取消订单");
        // The backend's record of that order now holds state 7.
        assertEquals(7, backend.entity("order", "73005").get("state").getAsInt());
        assertEquals("[5, 1, 1, 1, 2]", counts());
        // A row is picked by any of its texts, here the price 500.00.
        operate("500.00", "确认完成");
        assertEquals(6, backend.entity("order", "73002").get("state").getAsInt());
        // Confirming moves one order from 待完成 to 已完成: 1 becomes 0 and 1 becomes 2.
        assertEquals("[5, 1, 0, 2, 2]", counts());

        assertEquals(Arrays.asList("知产服务中心", "待接单", "版权登记（美术作品）"), rows(tab(1)).subList(0, 3));
        assertEquals(1, count(tab(1)));
        assertEquals(2, count(tab(3)));
        // The completed tab now has two rows, priced 500.00 and 300.00.
        assertTrue(rows(tab(3)).containsAll(Arrays.asList("500.00", "300.00")));
        assertEquals(2, count(tab(4)));
        assertTrue(rows(tab(4)).containsAll(Arrays.asList("IP授权代理", "重新发起")));
    }

    @Test
    public void aFailedReloadStopsTheSpinnerAndOpensNoDroppedOrder() {
        login("13800000002");
        mHost = host(DealFragment.newInstance(2));
        View all = tab(0);
        // The row view is kept before the reload so it can still be tapped after its order is gone
        // from the list.
        View dropped = row(all, "IP授权代理");
        serverDown();
        // An event with code 2 makes the page reload its orders, which fails here with the server
        // down.
        EventBus.getDefault().post(new EventBusEvent<>(2, null));
        click(dropped);
        // null shows the kept row opens nothing once the failed reload left no order behind it.
        assertEquals(null, shadowOf(mHost).getNextStartedActivity());
        SwipeRefreshLayout refresh = all.findViewById(R.id.srl_third_party);
        // The spinner is turned on by hand before the second failed reload, so its reset can be
        // seen.
        refresh.setRefreshing(true);
        EventBus.getDefault().post(new EventBusEvent<>(2, null));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void anOrdersDetail() {
        login("13800000002");
        mHost = host(DealFragment.newInstance(2));
        clickRow(tab(0), "800.00");
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        // The order detail receives only the order id, as a string extra.
        assertEquals("73001", intent.getStringExtra("service_order_id"));
        ServiceOrderDetailActivity detail = Robolectric.buildActivity(ServiceOrderDetailActivity.class, intent).setup().get();
        List<String> shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单详情", "版权登记（美术作品）", "待接单",
                "服务商：知产服务中心", "需求方：李明", "服务报价：￥800.00", "留言：请尽快办理")));
    }

    @Test
    public void ordersAProviderReceivedByStateWithCounts() {
        login("13800000003");
        mHost = host(DealFragment.newInstance(4));
        assertEquals("[全部, 待接单, 待付款, 待完成, 已完成]", texts(mHost.findViewById(R.id.stl_text)).toString());
        // Four orders received: one to accept, none unpaid, one to complete, one completed.
        assertEquals("[4, 1, 0, 1, 1]", counts());
        List<String> all = rows(tab(0));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("李明", "接单", "800.00", "500.00", "300.00", "已取消")));
        assertEquals(Arrays.asList("李明", "待接单", "版权登记（美术作品）"), rows(tab(1)).subList(0, 3));
        assertEquals(1, count(tab(1)));
        // The unpaid tab shows only the empty placeholder, so its count is 0.
        assertEquals(Arrays.asList("暂无数据"), rows(tab(2)));
        assertEquals(1, count(tab(3)));
        assertTrue(rows(tab(3)).contains("500.00"));
    }

    @Test
    public void aRecycledOrderRowShowsTheOperateButtonOfItsOwnState() {
        login("13800000002");
        // Two orders parsed straight from JSON, the first in state 4 and the second in state 1.
        List<ServiceOrderBean.DataBean> orders = new Gson().fromJson("["
                + "{\"userId\":\"10002\",\"cooperationInverseState\":4,\"cooperationInverseStateEnum\":{\"name\":\"待完成\"}},"
                + "{\"userId\":\"10002\",\"cooperationInverseState\":1,\"cooperationInverseStateEnum\":{\"name\":\"待接单\"}}]",
                new TypeToken<List<ServiceOrderBean.DataBean>>() { }.getType());
        ServiceOrderAdapter adapter = new ServiceOrderAdapter(R.layout.recycler_service_order, orders);
        // The RecyclerView gets a context from a built activity and a layout manager before the
        // adapter creates a holder for it.
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // One holder is created and bound twice, the way a scrolled list reuses a row.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // State 4 hides the button; INVISIBLE keeps its space in the row.
        assertEquals(View.INVISIBLE, holder.getView(R.id.tv_operate).getVisibility());
        adapter.bindViewHolder(holder, 1);
        // Binding the same holder to state 1 must show the button again and relabel it, so a
        // binding that only ever hides the button fails here.
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_operate).getVisibility());
        assertEquals("取消订单", text(holder.itemView, R.id.tv_operate));
    }
}
