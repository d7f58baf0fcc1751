/*
 * Covers three screens that show pages from UrlConstant: InfoActivity's news and notice tabs,
 * WebViewWithShareActivity with its share panel and its android script interface, and
 * WebViewWithTextFuncActivity used as the help page. Rows and buttons are checked by the intent
 * they start: the class, the title extra, a url made of a constant plus ?id=, and a ShareBean
 * whose url uses the matching share constant. Actions that need an account are tried logged out
 * first, expecting LoginActivity, and then repeated after login. The script test calls the bridge
 * from another thread and hands any throwable back to the test thread.
 */
package com.galdarix.ipauthorization.ip;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.javascript.JsInterface;
import com.galdarix.ipauthorization.view.activity.FeedbackActivity;
import com.galdarix.ipauthorization.view.activity.InfoActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.MemberActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithTextFuncActivity;
import com.galdarix.ipauthorization.view.widget.IpDetailShareValueTripDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Industry news and platform notices, a web page with sharing and what its script may call, and
 * the help page's feedback entry.
 */
public class InfoAndWebTest extends IpTestBase {

    @Test
    public void newsAndNoticesOpenTheirPages() throws Exception {
        // setupActivity brings the activity to resumed; layout() then gives the pager's lists real
        // sizes so their rows exist for texts().
        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        layout(activity);
        assertEquals(Arrays.asList("行业动态", "平台公告"), texts(activity.findViewById(R.id.stl_info)));
        android.view.View pages = activity.findViewById(R.id.vp_info);
        // Rows from both tabs are read through the pager together, so the check covers each loaded
        // page, not only the one shown.
        assertTrue(texts(pages).containsAll(Arrays.asList("文创授权市场规模持续增长", "国潮IP成为品牌新宠", "数字版权保护新规解读",
                "平台实名认证流程调整公告", "系统维护通知", "新版服务商频道上线")));

        clickRow(pages, "国潮IP成为品牌新宠");
        Intent trend = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewWithShareActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("行业动态", trend.getStringExtra("title"));
        // The url ends with this row's id, 80008.
        assertEquals(UrlConstant.INDUSTRY_TRENDS + "?id=80008", trend.getStringExtra("url"));
        assertEquals(UrlConstant.INDUSTRY_TRENDS_SHARE + "?id=80008", ((ShareBean) trend.getParcelableExtra("ShareBean")).getUrl());

        clickRow(pages, "系统维护通知");
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals("平台公告", notice.getStringExtra("title"));
        assertEquals(UrlConstant.PLATFORM_NOTICE + "?id=80005", notice.getStringExtra("url"));
        // Notices use the PLATFORM_NOTICE pair of constants where news used the INDUSTRY_TRENDS
        // pair.
        assertEquals(UrlConstant.PLATFORM_NOTICE_SHARE + "?id=80005", ((ShareBean) notice.getParcelableExtra("ShareBean")).getUrl());

        // A news row tapped before the refreshed page has come (the server is down) opens nothing.
        android.view.View row = row(pages, "数字版权保护新规解读");
        // The row view was taken before this failed refresh, so it is a row from the earlier
        // successful load.
        refreshOffline(activity.findViewById(R.id.srl_trends));
        row.performClick();
        // null means no activity start was queued by the tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWebPageSharesAndItsScriptReachesTheApp() throws InterruptedException {
        String share = UrlConstant.INDUSTRY_TRENDS_SHARE + "?id=80007";
        // Built by hand with the extras a list row sends: title, url and a ShareBean whose third
        // argument is the share url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewWithShareActivity.class)
                .putExtra("title", "行业动态").putExtra("url", UrlConstant.INDUSTRY_TRENDS + "?id=80007")
                .putExtra("ShareBean", new ShareBean("文创授权市场规模持续增长", "市场规模", share));
        WebViewWithShareActivity activity = Robolectric.buildActivity(WebViewWithShareActivity.class, intent).setup().get();
        assertEquals("行业动态", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals(UrlConstant.INDUSTRY_TRENDS + "?id=80007", shadowOf(page).getLastLoadedUrl());

        click(activity, R.id.iv_func);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("文创授权市场规模持续增长", shadowOf(panel).getTitle().toString());
        // Panel item 2 shares; item 0 below copies.
        shadowOf(panel).clickOnItem(2);
        assertEquals("分享成功", lastToast());
        click(activity, R.id.iv_func);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the ShareBean's share url, not the page url that was loaded.
        assertEquals(share, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The page's script calls the app on the WebView's own thread.
        JsInterface script = (JsInterface) shadowOf(page).getJavascriptInterface("android");
        // An exception in another thread would not fail the test, so it is stored here and
        // asserted after join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                script.showShareTripDialog();
                script.jump2MemberDetail("10001");
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        bridge.start();
        // join waits for both calls to return; idle() then runs whatever they posted to the main
        // looper, such as showing the dialog and starting the activity.
        bridge.join();
        idle();
        assertNull(failure.get());
        assertTrue(latestDialog() instanceof IpDetailShareValueTripDialog && latestDialog().isShowing());
        // With no one logged in, the member call starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login("13800000002");
        // After login the same call, made here on the test thread, opens MemberActivity with the
        // id.
        script.jump2MemberDetail("10001");
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("10001", member.getStringExtra("userId"));
    }

    @Test
    public void helpPageOpensFeedback() {
        // func 1 gives the 问题反馈 button, and start_main true makes back start MainActivity before
        // the page finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewWithTextFuncActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", UrlConstant.HELP_CENTER).putExtra("func", 1)
                .putExtra("start_main", true);
        WebViewWithTextFuncActivity activity = Robolectric.buildActivity(WebViewWithTextFuncActivity.class, intent).setup().get();
        assertEquals(UrlConstant.HELP_CENTER, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        TextView func = activity.findViewById(R.id.tv_func);
        assertEquals("问题反馈", func.getText().toString());

        click(func);
        // Feedback needs an account, so the first tap opens login and the second, after login,
        // opens feedback.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login("13800000002");
        click(func);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.iv_back);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
