/*
 * Tests the demand market list (RequirementListActivity): default and alternative sorting, the
 * category and filter popups, opening a demand's web page, offering one of the user's IPs for a
 * demand, and taps during a refresh. Menus are popup windows read back from the Robolectric
 * application shadow. Tags are tapped by position inside the popup's flow layouts, and the confirm
 * button applies them. titles and menu read mList, so a test must build the list before calling
 * them.
 */
package com.galdarix.ipauthorization.demand;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.RequirementDetailWebViewActivity;
import com.galdarix.ipauthorization.view.activity.RequirementListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import io.reactivex.android.plugins.RxAndroidPlugins;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demand market: browsing with filters and sort, a demand's page, offering one of my IPs.
 */
public class DemandMarketTest extends DemandTestBase {

    /**
     * List screen the helpers read; each test builds it before using them.
     */
    private RequirementListActivity mList;

    /**
     * Row titles in list order, used to compare sorts and filters.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object row : rows(mList.findViewById(R.id.rv_ip))) {
            titles.add(((DemandBean.DataBean) row).getTitle());
        }
        return titles;
    }

    /** Opens a menu of the list and returns the popup's content. */
    private View menu(int tab) {
        click(mList.findViewById(tab));
        // The popup opened by the click is the latest popup window recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void tapTag(View popup, int flowLayout, int position) {
        ((ViewGroup) popup.findViewById(flowLayout)).getChildAt(position).performClick();
    }

    /** From the market filtered to 独占许可, opens the page of 儿童绘本形象授权 (30002, 王芳's). */
    private Intent openDemand30002() {
        mList = Robolectric.buildActivity(RequirementListActivity.class).setup().get();
        View filter = menu(R.id.rb_filter);
        // Scope tag 1 alone leaves demand 30002 as the first row.
        tapTag(filter, R.id.tfl_scope, 1);
        click(filter.findViewById(R.id.tv_confirm_filter));
        rowView(mList.findViewById(R.id.rv_ip), 0).performClick();
        return nextStarted();
    }

    @Test
    public void browseByCategoryQualificationScopeAndPublishStateSortedThenOpenOne() {
        mList = Robolectric.buildActivity(RequirementListActivity.class).setup().get();
        // 综合排序：合作多的在前
        assertEquals(Arrays.asList("儿童绘本形象授权", "寻找国风插画IP做茶饮文创", "企业宣传片背景音乐授权"), titles());

        View sort = menu(R.id.rb_sort);
        // Picking the second sort row reorders the list at once; there is no confirm step.
        rowView(sort.findViewById(R.id.rv_sort), 1).performClick();
        assertEquals(Arrays.asList("企业宣传片背景音乐授权", "儿童绘本形象授权", "寻找国风插画IP做茶饮文创"), titles());

        // 分类：美术（key 3）
        View category = menu(R.id.rb_category);
        // Category tag at position 2 keeps a single demand.
        tapTag(category, R.id.tfl_category, 2);
        click(category.findViewById(R.id.tv_confirm_category));
        assertEquals(Arrays.asList("寻找国风插画IP做茶饮文创"), titles());
        // Resetting from a freshly opened category menu restores all three demands.
        click(menu(R.id.rb_category).findViewById(R.id.tv_reset_category));
        assertEquals(3, titles().size());

        // 资质“企业”也收不限的，再加授权范围“独占许可”、发表状态“未发表”
        View filter = menu(R.id.rb_filter);
        // Aptitude tag 2 removes one of the three demands.
        tapTag(filter, R.id.tfl_aptitude, 2);
        click(filter.findViewById(R.id.tv_confirm_filter));
        assertEquals(Arrays.asList("儿童绘本形象授权", "寻找国风插画IP做茶饮文创"), titles());
        // The filter menu is opened again to add scope and publish tags; together with the
        // aptitude tag they leave one row.
        filter = menu(R.id.rb_filter);
        tapTag(filter, R.id.tfl_scope, 1);
        tapTag(filter, R.id.tfl_publish, 2);
        click(filter.findViewById(R.id.tv_confirm_filter));
        assertEquals(Arrays.asList("儿童绘本形象授权"), titles());

        rowView(mList.findViewById(R.id.rv_ip), 0).performClick();
        Intent page = nextStarted();
        assertEquals(RequirementDetailWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the requirement detail base followed by ?id= and the demand id.
        assertEquals(UrlConstant.REQUIREMENT_DETAIL + "?id=30002", page.getStringExtra("url"));
        RequirementDetailWebViewActivity detail = Robolectric.buildActivity(RequirementDetailWebViewActivity.class, page).setup().get();
        assertEquals("需求详情", ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The web view loads exactly the URL passed in the intent.
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void offerOneOfMyIpsForADemand() {
        Intent page = openDemand30002();
        RequirementDetailWebViewActivity detail = Robolectric.buildActivity(RequirementDetailWebViewActivity.class, page).setup().get();
        // 未登录先去登录
        click(detail.findViewById(R.id.tv_cooperate));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login(XINGHE);
        // Once logged in as a user who owns IPs, the cooperate button opens a list dialog of that
        // user's IPs.
        click(detail.findViewById(R.id.tv_cooperate));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView ips = dialog.getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ips.getCount(); i++) {
            names.add(String.valueOf(ips.getItemAtPosition(i)));
        }
        assertEquals(3, names.size());
        // The chosen IP is clicked by its position in the list of names, not by a fixed index.
        ips.performItemClick(null, names.indexOf("星河少年"), 0);
        ((EditText) shadowOf(dialog).getView()).setText("少年形象适合绘本");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("提交成功", lastToast());
        assertTrue(detail.isFinishing());
        // The newest demandDeal for this user records the demand, the chosen IP and the typed
        // reason.
        JsonObject deal = backend.entity("demandDeal", backend.latestId("demandDeal", backend.userId(XINGHE)));
        assertEquals("30002", deal.get("demandId").getAsString());
        assertEquals("20002", deal.get("ipId").getAsString());
        assertEquals("少年形象适合绘本", deal.get("applyReason").getAsString());
    }

    @Test
    public void aRowTappedWhileTheListRefreshesOpensNothing() throws Exception {
        mList = Robolectric.buildActivity(RequirementListActivity.class).setup().get();
        // The row's view is taken while it is shown, before the refresh starts.
        View shown = rowView(mList.findViewById(R.id.rv_ip), 0);
        // 回应经主线程送达：下拉刷新后、回应到达前点已显示的行
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        refresh(mList.findViewById(R.id.srl_ip));
        shown.performClick();
        // A tap during the refresh starts nothing.
        assertNull(nextStarted());
        idle();
        // Once the looper is drained the response arrives, and the list holds three rows again.
        assertEquals(3, titles().size());

        // A refresh while the server can't be reached stops its spinner.
        SwipeRefreshLayout refresh = mList.findViewById(R.id.srl_ip);
        // Refreshes with the server unreachable; draining the looper lets the failure reach the
        // spinner.
        refreshOffline(refresh);
        idle();
        assertFalse(refresh.isRefreshing());
    }
}
