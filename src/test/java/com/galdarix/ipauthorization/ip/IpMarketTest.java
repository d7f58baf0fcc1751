/*
 * Drives the IP market screens against the test backend: the success case list, IpList2Activity
 * with its category, filter and sort popups, IpDetailActivity, MemberActivity and
 * ApplyCooperationActivity. Screens are built with Robolectric, laid out with layout(), and read
 * through helpers such as column, texts and row. Started intents are checked for class and extras,
 * and where the next screen matters it is built from that intent. detail() fixes the extras an IP
 * detail is opened with, and pickDate picks a day relative to today. Several tests cut off a
 * refresh or the server first and then expect a tapped row or part to start nothing.
 */
package com.galdarix.ipauthorization.ip;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.view.activity.ApplyCooperationActivity;
import com.galdarix.ipauthorization.view.activity.CaseListActivity;
import com.galdarix.ipauthorization.view.activity.DetailWithAllTextActivity;
import com.galdarix.ipauthorization.view.activity.IpDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpList2Activity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MemberActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;
import com.galdarix.ipauthorization.view.widget.IpDetailShareValueTripDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IP market: success cases, the IP list with its menus, an IP's detail, a member's page and
 * applying for cooperation.
 */
public class IpMarketTest extends IpTestBase {

    @Test
    public void successCasesOpenTheirPage() throws Exception {
        // setupActivity brings the list to resumed; layout() then gives the recycler a size so its
        // rows are bound.
        CaseListActivity activity = Robolectric.setupActivity(CaseListActivity.class);
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.rv_demo);
        // column reads tv_title from each bound row in order, so this also fixes the list order.
        assertEquals(Arrays.asList("水墨插画授权茶饮品牌", "摄影作品登上城市画册", "国潮纹样走上围巾"), column(list, R.id.tv_title));

        clickRow(list, "摄影作品登上城市画册");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewWithShareActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("成功案例", page.getStringExtra("title"));
        // The id 80002 belongs to the row tapped; the share url carries the same id.
        assertEquals(UrlConstant.SUCCESS_CASE + "?id=80002", page.getStringExtra("url"));
        assertEquals(UrlConstant.SUCCESS_CASE_SHARE + "?id=80002", ((ShareBean) page.getParcelableExtra("ShareBean")).getUrl());

        // A row tapped before the refreshed page has come (the server is down) opens nothing.
        View row = row(list, "国潮纹样走上围巾");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_demo);
        refreshOffline(refresh);
        row.performClick();
        assertNull(nextStarted());
        // The failed refresh stops its spinner.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void ipsFilteredSortedAndPaged() throws Exception {
        // Six more online IPs of 星河文化 make eleven, a page of ten and one more.
        String token = backend.login("13800000001", "123456");
        // Each IP is created, approved, then put online; blockingFirst waits for every call, so
        // all six are online before the list activity loads.
        for (int i = 1; i <= 6; i++) {
            // getData() of the create response is the new IP's id, used by the approve and online
            // calls that follow.
            String id = service().updateIp(token, null, "10001", 1, "新作" + i, 1, "星河文化", 3, "2024-01-01", "2030-01-01",
                    3, "[{\"key\":\"1\"}]", null, null, new String[0], "简介").blockingFirst().getData();
            backend.approveIp(id);
            service().doOnlineIp(token, id, "上架", "2024-01-01", "2030-01-01", "100", "10").blockingFirst();
        }
        IpList2Activity activity = Robolectric.setupActivity(IpList2Activity.class);
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.rv_ip);
        // The count includes the row past the first page, so the next page has loaded after
        // layout.
        assertEquals(11, list.getAdapter().getItemCount());

        // 分类 摄影 (key 4): only 城市光影 among the online IPs.
        click(activity, R.id.rb_category);
        View category = latestPopup().getContentView();
        // The chosen category applies only once tv_confirm_category is tapped.
        click(category, "摄影");
        click(category.findViewById(R.id.tv_confirm_category));
        layout(activity);
        assertEquals(Collections.singletonList("城市光影"), column(list, R.id.tv_ip_name));

        // 筛选 排他许可 (2), 代理 (2), 改编权 (10): with 摄影 nothing; without it 童话森林.
        click(activity, R.id.rb_filter);
        View filter = latestPopup().getContentView();
        click(filter.findViewById(R.id.tfl_scope), "排他许可");
        click(filter.findViewById(R.id.tfl_nature), "代理");
        click(filter.findViewById(R.id.tfl_type), "改编权");
        click(filter.findViewById(R.id.tv_confirm_filter));
        layout(activity);
        // The three filter picks together with the 摄影 category match no online IP.
        assertEquals(Collections.emptyList(), column(list, R.id.tv_ip_name));
        click(activity, R.id.rb_category);
        // Resetting the category in its own popup keeps the filter, so only 童话森林 remains.
        click(latestPopup().getContentView().findViewById(R.id.tv_reset_category));
        layout(activity);
        assertEquals(Collections.singletonList("童话森林"), column(list, R.id.tv_ip_name));

        // 吐槽最多 puts 城市光影 (3) before 墨韵山水 (1).
        click(activity, R.id.rb_filter);
        // The filter is reset too, so the sort below runs over all eleven IPs.
        click(latestPopup().getContentView().findViewById(R.id.tv_reset_filter));
        click(activity, R.id.rb_sort);
        clickRow(latestPopup().getContentView(), "吐槽最多");
        layout(activity);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("城市光影", "墨韵山水"), column(list, R.id.tv_ip_name).subList(0, 2));
        // The sort button's label becomes the chosen option.
        assertEquals("吐槽最多", ((android.widget.TextView) activity.findViewById(R.id.rb_sort)).getText().toString());

        // A refresh that fails stops its spinner; a row tapped meanwhile opens nothing.
        View row = row(list, "墨韵山水");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_ip);
        refreshOffline(refresh);
        // The failed refresh leaves no spinner running, and the row below taken earlier starts
        // nothing.
        assertFalse(refresh.isRefreshing());
        row.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void ipDetailSharesChatsAndOpensTheAuthor() {
        login("13800000002");
        // detail() opens IP 20001 by the second account, which is not the author, so the operate
        // bar shows.
        IpDetailActivity activity = detail("20001");
        assertEquals("墨韵山水", text(activity, R.id.tv_name));
        assertEquals("¥5000", text(activity, R.id.tv_price));
        // The share value is shown as a percentage with two decimals.
        assertEquals("15.00%", text(activity, R.id.tv_share_value));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_operate).getVisibility());

        click(activity, R.id.iv_share_round);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is 复制链接; item 1 shares.
        assertEquals("复制链接", shadowOf(panel).getItems()[0].toString());
        shadowOf(panel).clickOnItem(1);
        assertEquals("分享成功", lastToast());
        click(activity, R.id.iv_share_gray);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is IP_DETAIL_SHARE plus the IP id.
        assertEquals(UrlConstant.IP_DETAIL_SHARE + "?id=20001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity, R.id.img_share_value);
        assertTrue(latestDialog() instanceof IpDetailShareValueTripDialog && latestDialog().isShowing());

        click(activity, R.id.tv_conversation);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The conversation intent carries the author's id and name as query parameters of its data
        // URI, the same values detail() passed as extras.
        assertEquals("10001", chat.getData().getQueryParameter("targetId"));
        assertEquals("星河文化", chat.getData().getQueryParameter("title"));

        click(activity, R.id.ll_member);
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("10001", member.getStringExtra("userId"));
    }

    @Test
    public void memberPageListsIpsAndDemandsAndTheWholeIntro() {
        login("13800000002");
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtra("userId", "10001")).setup().get();
        layout(activity);
        assertEquals("星河文化", text(activity, R.id.tv_member_name));
        // Each tab label carries the number of that member's IPs or demands.
        assertEquals(Arrays.asList("IP (3)", "需求 (1)"), texts(activity.findViewById(R.id.stl_member)));
        View pages = activity.findViewById(R.id.vp_member);
        assertTrue(texts(pages).containsAll(Arrays.asList("墨韵山水", "星河少年", "童话森林", "企业宣传片背景音乐授权")));

        clickRow(pages, "星河少年");
        Intent ip = shadowOf(activity).getNextStartedActivity();
        assertEquals(IpDetailActivity.class.getName(), ip.getComponent().getClassName());
        // An IP row opens the detail with its id under IpId.
        assertEquals("20002", ip.getStringExtra("IpId"));

        click(activity, R.id.rl_member);
        Intent all = shadowOf(activity).getNextStartedActivity();
        // The intent from rl_member is built into the full-text page to check the whole intro
        // arrives.
        DetailWithAllTextActivity intro = Robolectric.buildActivity(DetailWithAllTextActivity.class, all).setup().get();
        assertEquals("星河文化", text(intro, R.id.tv_title));
        assertEquals("星河文化专注原创插画与动漫形象的创作和授权，已服务上百个品牌。", text(intro, R.id.tv_content));
    }

    @Test
    public void applyForCooperationOnAnIp() {
        login("13800000002");
        IpDetailActivity detail = detail("20001");
        click(detail, R.id.tv_apply);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyCooperationActivity.class.getName(), intent.getComponent().getClassName());
        ApplyCooperationActivity activity = Robolectric.buildActivity(ApplyCooperationActivity.class, intent).setup().get();
        // The producer shown is the IP name from the detail that started the form.
        assertEquals("墨韵山水", text(activity, R.id.tv_producer));

        click(activity, R.id.tv_submit);
        // With nothing filled in, the right type is checked first.
        assertEquals("请选择权利类型", lastToast());

        ViewGroup rights = activity.findViewById(R.id.ll_type);
        click(rights.getChildAt(0).findViewById(R.id.cb_right));
        click(activity.findViewById(R.id.tfl_category), "食品饮料");
        ((android.widget.EditText) activity.findViewById(R.id.et_desc)).setText("用于茶饮包装");
        // Start tomorrow, end thirty days on, so both dates pass the checks.
        pickDate(activity, R.id.tv_start, 1);
        pickDate(activity, R.id.tv_end, 30);
        click(activity, R.id.tv_submit);
        assertEquals("申请已提交，请您耐心等待审核", lastToast());
        assertTrue(activity.isFinishing());
        // The newest ipDeal under 10002 is the one just submitted.
        JsonObject deal = backend.entity("ipDeal", backend.latestId("ipDeal", "10002"));
        assertEquals("20001", deal.get("ipId").getAsString());
        assertEquals("用于茶饮包装", deal.get("describes").getAsString());
    }

    @Test
    public void ipDetailOperateBarFollowsTheViewer() {
        // No login has run, so this is a guest's view.
        IpDetailActivity guest = detail("20001");
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll_operate).getVisibility());
        click(guest, R.id.tv_apply);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        // Logged in with this account, the same detail hides the operate bar.
        assertEquals(View.GONE, detail("20001").findViewById(R.id.ll_operate).getVisibility());

        // The author's part tapped before the detail has come opens nothing.
        serverDown();
        // The detail is built while the server is unreachable, so its data never comes and the
        // author's part starts nothing.
        click(detail("20001"), R.id.ll_member);
        assertNull(nextStarted());
    }

    @Test
    public void ipDetailFirstTabScrollsBackToTheIntro() {
        IpDetailActivity activity = detail("20001");
        View window = activity.getWindow().getDecorView();
        // An exact 1080 by 1000 measure gives the scroll view a bounded height so content below
        // can scroll.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1000);
        // The tab strip is the first child of tl_copyright; its children are the tabs in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_copyright)).getChildAt(0);
        View scroll = activity.findViewById(R.id.sl_copyright);
        // Switching to tab 1 and back lets the tab 0 click record the intro's scroll position.
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
        int intro = scroll.getScrollY();
        // Scrolled down by hand, the first tab still selected: tapping it goes back to the intro.
        scroll.scrollTo(0, 5000);
        assertTrue(scroll.getScrollY() > intro);
        click(tabs.getChildAt(0));
        assertEquals(intro, scroll.getScrollY());
    }

    @Test
    public void applyChecksEachFieldInOrderAndTheDates() {
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCooperationActivity.class)
                .putExtra("producer", "墨韵山水").putExtra("ipId", "20001");
        ApplyCooperationActivity activity = Robolectric.buildActivity(ApplyCooperationActivity.class, intent).setup().get();
        // Checking child 1's right passes the first check, so the next message is about the
        // category.
        click(((ViewGroup) activity.findViewById(R.id.ll_type)).getChildAt(1).findViewById(R.id.cb_right));
        click(activity, R.id.tv_submit);
        assertEquals("请选择权利类目", lastToast());
        click(activity.findViewById(R.id.tfl_category), "服装服饰");
        click(activity, R.id.tv_submit);
        assertEquals("请输入描述", lastToast());
        ((android.widget.EditText) activity.findViewById(R.id.et_desc)).setText("围巾图案");
        click(activity, R.id.tv_submit);
        assertEquals("请选择开始授权时间", lastToast());

        // An end picker cancelled leaves no end date to hold the start back.
        click(activity, R.id.tv_end);
        ((DatePickerDialog) latestDialog()).cancel();
        pickDate(activity, R.id.tv_start, -1);
        // Yesterday is refused and the start field is left empty.
        assertEquals("开始日期不能早于今天", lastToast());
        assertEquals("", text(activity, R.id.tv_start));
        pickDate(activity, R.id.tv_start, 10);
        click(activity, R.id.tv_submit);
        assertEquals("请选择结束授权时间", lastToast());
        // An end 5 days on is before the start 10 days on.
        pickDate(activity, R.id.tv_end, 5);
        assertEquals("开始日期不能大于结束日期", lastToast());
        // Three days ago is refused and the end field stays empty.
        pickDate(activity, R.id.tv_end, -3);
        assertEquals("结束日期不能早于今天", lastToast());
        assertEquals("", text(activity, R.id.tv_end));
    }

    /**
     * Opens an IP detail with 10001 and its name fixed as the author, then lays it out so the
     * views are sized.
     */
    private IpDetailActivity detail(String ipId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IpDetailActivity.class)
                .putExtra("IpId", ipId).putExtra("UserId", "10001").putExtra("AuthorName", "星河文化");
        IpDetailActivity activity = Robolectric.buildActivity(IpDetailActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Picks the day that is days after today in the date picker the view opens. */
    static void pickDate(android.app.Activity activity, int id, int days) {
        click(activity, id);
        // Calendar.add rolls over months and years, e.g. 30 days after 15 January gives 14
        // February; negative days go back.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = latestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Robolectric's shadow application tracks the popup window shown most recently; the category,
     * filter and sort popups are each read through it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
