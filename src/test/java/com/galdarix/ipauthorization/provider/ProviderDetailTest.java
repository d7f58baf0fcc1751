/*
 * Checks a service provider's detail page as reached from the provider home list. It covers the
 * services and cases pager pages, the case detail screen, the full introduction screen, and the
 * chat button, which needs a login and is hidden on the provider's own page. It also checks the
 * page opened with no provider, and hosts the two list fragments on their own to check an empty
 * reply and failed refreshes. openProvider builds the home screen, lays out its list, taps a row
 * by name and builds the detail from the intent that row started.
 */
package com.galdarix.ipauthorization.provider;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.view.activity.DetailWithAllTextActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.ServiceCaseDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderMainActivity;
import com.galdarix.ipauthorization.view.fragment.ProviderCaseListFragment;
import com.galdarix.ipauthorization.view.fragment.ProviderServiceListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A provider's page: its services and cases, a case's detail, the full introduction and the chat.
 */
public class ProviderDetailTest extends AppTestBase {

    /** The provider page as the home's row opens it. */
    private ServiceProviderDetailActivity openProvider(String name) {
        ServiceProviderMainActivity home = Robolectric.buildActivity(ServiceProviderMainActivity.class).setup().get();
        View list = home.findViewById(R.id.platform_service_recyclerview);
        // The home list is laid out first so that the row exists for clickRow.
        layout(list);
        clickRow(list, name);
        return Robolectric.buildActivity(ServiceProviderDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void providerPageShowsServicesCasesIntroAndCaseDetail() {
        ServiceProviderDetailActivity activity = openProvider("知产服务中心");
        // The content root holds both the header and the pager pages that are searched for texts.
        View root = activity.findViewById(android.R.id.content);
        layout(root);
        assertTrue(texts(root).containsAll(Arrays.asList("公司详情", "知产服务中心",
                "提供作品版权登记、商标注册与维权等知识产权服务。", "服务", "案例",
                "版权登记（美术作品）", "版权登记（文字作品）", "￥300.00")));
        // the services fit on one page: the empty next page ends the list without an error
        assertEquals(null, lastToast());
        ShadowActivity shadow = shadowOf(activity);
        // Tapping a service row starts its detail screen with the service id.
        clickRow(root, "版权登记（文字作品）");
        Intent service = shadow.getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("70002", service.getStringExtra("service_id"));

        // Tapping the introduction opens the full-text screen with the provider's name as title
        // and the introduction as content.
        click(activity.findViewById(R.id.intro_layout));
        Intent intro = shadow.getNextStartedActivity();
        assertEquals(DetailWithAllTextActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("知产服务中心", intro.getStringExtra("title"));
        assertEquals("提供作品版权登记、商标注册与维权等知识产权服务。", intro.getStringExtra("content"));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching to the cases page needs a new layout before its rows exist.
        layout(root);
        assertTrue(texts(root).containsAll(Arrays.asList("某出版社美术作品批量登记", "原创小说维权成功")));
        clickRow(root, "原创小说维权成功");
        Intent caseIntent = shadow.getNextStartedActivity();
        assertEquals("72002", caseIntent.getStringExtra("case_id"));

        // Built from the case row's intent, so it loads case 72002.
        ServiceCaseDetailActivity caseDetail = Robolectric.buildActivity(ServiceCaseDetailActivity.class, caseIntent)
                .setup().get();
        assertEquals("案例详情", ((TextView) caseDetail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("原创小说维权成功", ((TextView) caseDetail.findViewById(R.id.case_name_tv)).getText().toString());
        // The back icon finishes the case screen.
        click(caseDetail.findViewById(R.id.iv_back));
        assertTrue(caseDetail.isFinishing());
    }

    @Test
    public void withoutAProviderThePageOpensEmptyAndItsIntroOpensNothing() {
        // Opened with no extras: the page still shows its fixed title.
        ServiceProviderDetailActivity activity = Robolectric.buildActivity(ServiceProviderDetailActivity.class).setup().get();
        layout(activity.findViewById(android.R.id.content));
        assertEquals("公司详情", text(activity, R.id.tv_title));
        click(activity.findViewById(R.id.intro_layout));
        // Without a provider, tapping the introduction starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void providerServicesSurviveAMissingReplyAndFailedRefreshesStopTheSpinner() throws Exception {
        // Each fragment is created for provider id 10003 and hosted on its own.
        ProviderServiceListFragment services = ProviderServiceListFragment.newInstance("10003");
        host(services);
        // An empty bean passed as the reply shows the server error toast instead of failing.
        services.updateProviderServiceList(new ProviderServiceListBean());
        assertEquals("服务器错误，请稍后重试", lastToast());
        ProviderCaseListFragment cases = ProviderCaseListFragment.newInstance("10003");
        host(cases);

        for (Fragment page : Arrays.asList(services, cases)) {
            // Both list fragments use the same refresh layout id, so one loop checks both.
            SwipeRefreshLayout refresh = page.getView().findViewById(R.id.refresh_layout);
            refreshOffline(refresh);
            assertFalse(refresh.isRefreshing());
        }
    }

    @Test
    public void chatWithProviderNeedsLoginThenOpensConversation() {
        ServiceProviderDetailActivity activity = openProvider("星河文化");
        click(activity.findViewById(R.id.start_to_talk));
        // Logged out, the chat button opens the login screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("13800000002");
        click(activity.findViewById(R.id.start_to_talk));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Logged in, the chat is an implicit view intent whose URI query names the target user and
        // the title.
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("10001", chat.getData().getQueryParameter("targetId"));
        assertEquals("星河文化", chat.getData().getQueryParameter("title"));

        // the provider's own page offers no chat
        login("13800000001");
        // Logged in as the provider's own account, the chat button is hidden, as INVISIBLE.
        ServiceProviderDetailActivity own = openProvider("星河文化");
        assertEquals(View.INVISIBLE, own.findViewById(R.id.start_to_talk).getVisibility());
    }
}
